package app.utils

import android.util.Log
import java.util.Locale

object LogUtil {
    val LOCALE: Locale = Locale.CHINA

    /**
     * 返回调用方位置前缀："[文件名 | 行号 | 方法名] "，调用栈不够深时返回空串
     */
    fun getCallerInfo(): String {
        val caller = Exception().stackTrace

        var log = ""

        // Through logDebug, frames 0–2 are getCallerInfo, buildMessage and logDebug. Fewer than
        // four frames gives an empty prefix.
        if (caller.size > 3) {
            log = caller[3].let {
                "[${it.fileName} | ${it.lineNumber} | ${it.methodName}] "
            }
        }
        return log
    }

    fun buildMessage(msg: String?): String {
        return getCallerInfo() + msg
    }

    fun logDebug(tag: String?, msg: String) {
        val message = buildMessage(msg)
        if (isDebuggable()) {
            Log.d(tag, message)
        }
    }

    fun isDebuggable(): Boolean {
        return true
    }
}
