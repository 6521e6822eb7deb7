/*
 * Parses JSON into a given class through one shared Gson instance, returning null instead of
 * throwing.
 */
package app.utils

import android.text.TextUtils
import com.google.gson.GsonBuilder

object JsonUtil {
    val gson = GsonBuilder()
        .serializeNulls()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .disableHtmlEscaping()
        .create()


    /**
     * A null class, null or empty json, or any parse exception all give null.
     */
    fun <T> fromJson(json: String?, clazz: Class<T>?): T? {
        return if (clazz == null || TextUtils.isEmpty(json)) {
            null
        }else{
            try {
                gson.fromJson(json, clazz)
            }catch (e:Exception){
                null
            }
        }
    }
}
