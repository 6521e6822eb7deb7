/*
 * Catalog data holder with id, name, sort value and a mutable chapter list; not Serializable.
 */
package com.melbelix.baselib.bean.res

data class AppMemberCatalogVOSItem(
    var catalogId:String,
    var catalogName:String,
    var sort:Int,
    var appMemberChapterVOS:MutableList<AppMemberChapterVOSItem>

)
