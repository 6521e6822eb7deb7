/*
 * Holds a version check result, with all six properties nullable and mutable.
 */
package com.melbelix.baselib.bean.res

data class VersionCheckBean(
    var versionNew: String?,
    var versionMin: String?,
    var versionInfo: String?,
    var appUrl: String?,
    var updateFlag: Boolean?,
    var mustUpdateFlag: Boolean?
)
