/*
 * Mutable record for one operation entry, carrying its option list, answer, user answer and
 * correctness fields.
 */
package com.melbelix.baselib.bean.res

/**
 * The generated equals and hashCode use every field, including the option list's current contents.
 */
data class OperationVOList(
    var id: String,
    var creatorId: String,
    var createTime: String,
    var updaterId: String,
    var updateTime: String,
    var deletedFlag: Int,
    var operationName: String,
    var imageOssId: String,
    var parsing: String,
    var answer: String,
    var status: String,
    var isCheckbox: Int,
    var optionsVOList: MutableList<OptionsVOListBean>,
    var userAnswer: String,
    var isCorrect: String
)
