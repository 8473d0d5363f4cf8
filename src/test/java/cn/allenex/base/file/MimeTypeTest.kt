/*
 * Checks the lookup from file suffix to MimeType in AllenexFileManage and the type strings that
 * getTypeName returns. Lookup is case-sensitive and needs the leading dot, and any suffix it
 * cannot match becomes TEXT_PLAIN.
 */
package cn.allenex.base.file

import org.junit.Assert.assertEquals
import org.junit.Test

class MimeTypeTest {

    @Test
    fun suffixGivesItsMimeTypeName() {
        assertEquals(MimeType.TEXT_HTML, AllenexFileManage.getMimeTypeByFileSuffix(".html"))
        assertEquals("text/html", MimeType.TEXT_HTML.getTypeName())
        // The compressed .svgz suffix still reports the SVG image type.
        assertEquals("image/svg+xml", AllenexFileManage.getMimeTypeByFileSuffix(".svgz").getTypeName())
    }

    @Test
    fun unlistedUpperCaseOrDotlessSuffixFallsBackToPlainText() {
        // Upper-case and dotless forms miss the lookup just as an unknown extension does.
        listOf(".xyz", ".PNG", "png").forEach {
            val mimeType = AllenexFileManage.getMimeTypeByFileSuffix(it)
            assertEquals(MimeType.TEXT_PLAIN, mimeType)
            assertEquals("text/plain", mimeType.getTypeName())
        }
    }
}
