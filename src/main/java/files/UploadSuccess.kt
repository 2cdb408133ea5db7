package files

/**
 * An accepted upload; the next message names the file by fileId.
 */
data class UploadSuccess(val fileId: String)
