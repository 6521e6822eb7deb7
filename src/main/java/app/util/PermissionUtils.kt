/*
 * Reports whether every entry in permissions is granted, returning false at the first denied one.
 * With the array empty as declared, the result is true.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {
    /**
     * 权限列表
     */
    val permissions = arrayOf<String>()

    /***
     *
     * 检测是否授权
     */
    fun hasPermissions(context: Context): Boolean {
        for (permission in permissions) if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false
        return true
    }
}
