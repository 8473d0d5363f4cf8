/*
 * Lists medium kinds, each with a display-name string resource and a key, and resolves a key back
 * to its type, with UNKNOWN as the fallback.
 */
package cn.allenex.base.file.medium

import cn.allenex.base.R

enum class MediumType(val mediumNameStrResId: Int,val key:String) {
    EVALUATION(R.string.medium_type_evaluation,"evaluation"),
    AUDIO(R.string.medium_type_audio,"audio"),
    VIDEO(R.string.medium_type_video,"video"),
    UNKNOWN(R.string.medium_type_unknown,"unknown");
    companion object{
        /**
         * Built lazily from validType on the first lookup; the keys are distinct, so no entry is
         * overwritten.
         */
        private val map by lazy {
            HashMap<String, MediumType>().apply {
                validType.forEach {
                    put(it.key,it)
                }
            }
        }
        val validType: Array<MediumType>
            get() = values()
        fun getTypeByKey(key: String?): MediumType{
            // A null or unlisted key, such as "Audio", gives UNKNOWN.
            return map[key]?:UNKNOWN
        }
    }

}
