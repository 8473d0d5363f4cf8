/*
 * Bundle keys, plus an event value, for sending a show-toast request together with its message.
 */
package cn.allenex.base.constants

object BundleConstants {
    @JvmStatic
    val BUNDLE_KEY_EVENT= "bundle_event_key";

    @JvmStatic
    val BUNDLE_VALUE_EVENT_SHOW_TOAST = "showToast";
    @JvmStatic
    val BUNDLE_KEY_TOAST_MSG = "toastMsg";
}
