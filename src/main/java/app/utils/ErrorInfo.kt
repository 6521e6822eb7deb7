package app.utils

/**
 * 错误信息（错误码与提示文本）
 */
class ErrorInfo(
    val code: Int,
    val message: String
)
