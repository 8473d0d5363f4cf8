/*
 * Checks that MediumType.getTypeByKey maps a known key to its constant, whose string resource
 * resolves to a display name. It also checks that a null or unrecognised key falls back to UNKNOWN
 * rather than failing.
 */
package cn.allenex.base.file

import cn.allenex.base.file.medium.MediumType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediumTypeTest {

    @Test
    fun keyGivesTypeWhoseNameResolves() {
        val context = RuntimeEnvironment.getApplication()
        val type = MediumType.getTypeByKey("audio")
        assertEquals(MediumType.AUDIO, type)
        // The Robolectric application context lets the resource id resolve against the app's
        // strings.
        assertEquals("Audio", context.getString(type.mediumNameStrResId))
    }

    @Test
    fun nullOrUnknownKeyGivesUnknown() {
        assertEquals(MediumType.UNKNOWN, MediumType.getTypeByKey(null))
        // This key has no matching constant, so it gets the same fallback as null.
        assertEquals(MediumType.UNKNOWN, MediumType.getTypeByKey("picture"))
    }
}
