package com.melbelix.baselib.bean.res

import java.math.BigDecimal

/**
 * Kotlin data class generating equals, hashCode, copy and component functions from every
 * constructor property. Only isChoosePeriod has a default, so all others must be supplied;
 * isChoosePeriod is nullable and defaults to true when omitted.
 */
data class TrainingCampListBean(
    //创建时间
    var createTime: String,
    //创建人
    var creatorId: String,
    //是否删除
    var deletedFlag: Int,
    //实训营ID
    var id: String,
    //图片OSSID
    var imageOssId: Int,
    //原价
    var price: BigDecimal,
    //预约人数
    var reservationCount: String,
    //报名人数
    var signUpCount: String,
    //状态
    var status: Int,
    //培训次数
    var trainingCount: String,
    //实训营描述
    var trainingDesc: String,
    //实训营亮点
    var trainingHighlights: String,
    //实训营名称
    var trainingName: String,
    //实训营类型
    var type: String,
    //划线价格
    var underlinedPrice: BigDecimal,
    //更新时间
    var updateTime: String,
    //更新人
    var updaterId: String,
    //虚拟员工数量
    var virtualStaffCount: Int,

    var enableFlag: Boolean,
    //用户是否购买
    var buyFlag: Boolean,
    //是否选过学习时间
    var isChoosePeriod: Boolean?=true,
)
