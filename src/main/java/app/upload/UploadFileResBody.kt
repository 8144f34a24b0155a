package app.upload

/**
 * 上传返回的参数
 */
data class UploadFileResBody(val fileName: String)
