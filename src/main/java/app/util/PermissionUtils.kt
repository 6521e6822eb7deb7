package app.util

import android.content.Context
import android.content.pm.PackageManager
import c.g.e.b_2

/**
 * 权限列表
 */
val permissions = arrayOf<String>()

/***
 *
 * 检测是否授权
 */
fun Context.hasPermissions(): Boolean {
    // Fails on the first permission not granted; with an empty list this always returns true.
    for (permission in permissions) if (b_2.a(this, permission) != PackageManager.PERMISSION_GRANTED) return false
    return true
}
