/*
 * Pairs a catalog name with its unlocked chapter list, marked Serializable.
 */
package com.melbelix.baselib.bean.res

import java.io.Serializable

data class PeriodUnlockCatalogBean(
    var catalogName:String,
    var unlockChapterList:MutableList<ChapterListBean>
):Serializable
