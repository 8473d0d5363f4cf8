/*
 * Forwards debug and error messages to Android's Log under a caller-given tag.
 */
package cn.allenex.base.log

import android.util.Log

object LogUtils {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
