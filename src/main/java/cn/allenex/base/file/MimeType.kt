/*
 * Lists MIME types, each pairing a top-level FileType with a subtype name, and renders each one as
 * a type/subtype string.
 */
package cn.allenex.base.file

enum class MimeType(val fileType: FileType, val subTypeName: String) {
    TEXT_PLAIN(FileType.TEXT, "plain"),
    TEXT_HTML(FileType.TEXT, "HTML"),
    TEXT_CSS(FileType.TEXT, "CSS"),
    TEXT_JAVASCRIPT(FileType.TEXT, "JAVASCRIPT"),
    IMAGE_JPEG(FileType.IMAGE, "JPEG"),
    IMAGE_PNG(FileType.IMAGE, "PNG"),
    IMAGE_GIF(FileType.IMAGE, "GIF"),
    IMAGE_BMP(FileType.IMAGE, "BMP"),
    IMAGE_X_ICON(FileType.IMAGE, "x-icon"),
    IMAGE_WEBP(FileType.IMAGE, "webp"),
    IMAGE_SVG_XML(FileType.IMAGE, "svg+xml"),
    AUDIO_MPEG(FileType.AUDIO, "MPEG"),
    AUDIO_WAV(FileType.AUDIO, "WAV"),
    AUDIO_OGG(FileType.AUDIO, "OGG"),
    APPLICATION_JSON(FileType.APPLICATION, "json"),
    VIDEO_MP4(FileType.VIDEO, "MP4"),
    VIDEO_WEBM(FileType.VIDEO, "WEBM"),
    VIDEO_OGG(FileType.VIDEO, "OGG");

    fun getTypeName(): String {
        // Only the subtype is lowercased, so TEXT_HTML gives its fileType's typeName followed by
        // "/html"; typeName is used exactly as FileType stores it.
        return "${fileType.typeName}/${subTypeName.lowercase()}"
    }
}
