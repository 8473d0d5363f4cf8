/*
 * Drives an empty BaseService subclass through Robolectric's create, start, bind and destroy
 * steps. It then checks that each lifecycle callback logged its own name at debug level under the
 * BaseService tag, and that binding is refused with null.
 */
package cn.allenex.base

import android.content.Intent
import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BaseServiceTest {

    /**
     * Adds nothing, so every logged line comes from BaseService itself.
     */
    class CallerService : BaseService()

    @Test
    fun lifecycleIsLoggedAndBindingIsRefused() {
        val controller = Robolectric.buildService(CallerService::class.java)
            .create().startCommand(0, 1).bind()
        assertNull(controller.get().onBind(Intent()))
        controller.destroy()

        val logs = ShadowLog.getLogsForTag("BaseService")
        /**
         * Messages are trimmed before comparing, and neither bind nor the direct onBind call adds
         * an entry, so exactly these five names are expected, in this order.
         */
        assertEquals(
            listOf("attachBaseContext", "onCreate", "onStartCommand", "onStart", "onDestroy"),
            logs.map { it.msg.trim() }
        )
        assertEquals(setOf(Log.DEBUG), logs.map { it.type }.toSet())
    }
}
