package app.utils

import android.text.TextUtils

object JsonUtil {
    val gson = d.h.b.g_2()
        .d()
        .e("yyyy-MM-dd HH:mm:ss")
        .c()
        .b()


    fun <T> fromJson(json: String?, clazz: Class<T>?): T? {
        // A null class, null or empty JSON, or an exception while parsing all yield null.
        return if (clazz == null || TextUtils.isEmpty(json)) {
            null
        }else{
            try {
                gson.i(json, clazz)
            }catch (e:Exception){
                null
            }
        }
    }
}
