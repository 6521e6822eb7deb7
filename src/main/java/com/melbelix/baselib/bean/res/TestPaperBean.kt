/*
 * Holds one test paper's record: audit fields, name, image id, passing score, its list of
 * operations and the user's correct count.
 */
package com.melbelix.baselib.bean.res

/**
 * Every property is a mutable var without a default, so each must be passed when constructing;
 * equals, hashCode and copy cover all of them.
 */
data class TestPaperBean(
    var id: String,
    var creatorId: String,
    var createTime: String,
    var updaterId: String,
    var updateTime: String,
    var deletedFlag: Int,
    var paperName: String,
    var imageOssId: String,
    var passingScore: String,
    var operationNumber: Int,
    var status: String,
    var type: Int,
    var typeName: String,
    var operationIds: String,

    var operationVOList: List<OperationVOList>,

    var correctNumber: Int,
    var isComplete: Int//试卷是否完成


)
