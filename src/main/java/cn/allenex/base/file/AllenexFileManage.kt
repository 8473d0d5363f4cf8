/*
 * Maps a file suffix to its MimeType through a lazily built lookup table, falling back to plain
 * text for any suffix not listed.
 */
package cn.allenex.base.file

object AllenexFileManage {

    /**
     * Built on the first lookup; keys include the leading dot and are matched case-sensitively.
     */
    private val suffixMimeTypeMap by lazy {
        mapOf(
            ".txt" to MimeType.TEXT_PLAIN,
            ".html" to MimeType.TEXT_HTML,
            ".htm" to MimeType.TEXT_HTML,
            ".css" to MimeType.TEXT_CSS,
            ".js" to MimeType.TEXT_JAVASCRIPT,
            ".jpeg" to MimeType.IMAGE_JPEG,
            ".jpg" to MimeType.IMAGE_JPEG,
            ".png" to MimeType.IMAGE_PNG,
            ".ico" to MimeType.IMAGE_X_ICON,
            ".gif" to MimeType.IMAGE_GIF,
            ".bmp" to MimeType.IMAGE_BMP,
            ".webp" to MimeType.IMAGE_WEBP,
            ".svg" to MimeType.IMAGE_SVG_XML,
            ".svgz" to MimeType.IMAGE_SVG_XML,


            )
    }

    fun getMimeTypeByFileSuffix(suffix: String): MimeType {
        // For example, ".PNG" and "png" both miss the map and give TEXT_PLAIN.
        return suffixMimeTypeMap[suffix] ?: MimeType.TEXT_PLAIN
    }

}
