/*
 * Enumerates broad file categories, each with its lowercase type name.
 */
package cn.allenex.base.file

enum class FileType(val typeName: String) {
    TEXT("text"),
    IMAGE("image"),
    AUDIO("audio"),
    APPLICATION("application"),
    VIDEO("video")
}
