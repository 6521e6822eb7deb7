package com.melbelix.baselib.bean.res

//字典
data class DictionaryDataListBean (
    var dictLabel: String?,
    var dictValue: String
)
