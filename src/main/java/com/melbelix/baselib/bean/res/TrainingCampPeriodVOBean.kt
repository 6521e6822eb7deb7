package com.melbelix.baselib.bean.res

import java.math.BigDecimal

/**
 * Every property is non-null and has no default, so each one must be present in the source data.
 * The Int fields status, shelfStatus, isRemind and modeSettinType carry small codes listed in
 * their own comments, not counts. price and underlinedPrice use BigDecimal, which keeps decimal
 * amounts exact. modeHeavenCount and modeChapterCount hold key/value mappings packed into a
 * String. qty and conditionType are Strings even though they hold numbers or codes. All properties
 * are var, so equals and hashCode follow their current values.
 */
data class TrainingCampPeriodVOBean(
    /**
     * 	主键ID
     */
    var id :String,
    /**
     * 	创建人
     */
    var creatorId :String,
    /**
     * 	创建时间
     */
    var createTime :String,
    /**
     * 	更新人
     */
    var updaterId :String,
    /**
     * 	更新时间
     */
    var updateTime :String,
    /**
     * 	删除标记
     */
    var deletedFlag :Int,
    /**
     * 	训练营ID
     */
    var trainingCampId :String,
    /**
     * 	课程开始时间
     */
    var courseStartTime :String,
    /**
     * 	课程结束时间
     */
    var courseEndTime :String,
    /**
     * 	招生开始时间
     */
    var admissionsStartTime :String,
    /**
     * 	招生结束时间
     */
    var admissionsEndTime :String,
    /**
     * 	期间天数
     */
    var campPeriodHeaven :Int,
    /**
     * 	课程状态 1：正常 2：课程下架
     */
    var status :Int,
    /**
     * 	课程状态名称
     */
    var statusName :String,
    /**
     * 	是否开启提醒 1是，0否
     */
    var isRemind :Int,
    /**
     * 	提醒时间
     */
    var remindHeaven :String,
    /**
     * 	报名人数
     */
    var signUpCount :Int,
    /**
     * 	模式类型 (1-按天模式 2-按章节模式)
     */
    var modeSettinType :Int,
    /**
     * 	模式类型（按天模式）(key:天数，value:解锁内容目录名称)
     */
    var modeHeavenCount :String,
    /**
     * 	模式类型（按章节模式)(key:解锁天数，value:解锁章节id)
     */
    var modeChapterCount :String,
    /**
     * 解锁时间
     */
    var unlockTime :String,
    /**
     * 价格
     */
    var price : BigDecimal,
    /**
     * 划线价格
     */
    var underlinedPrice : BigDecimal,
    /**
     * 上架状态 1：上架 2：下架
     */
    var shelfStatus :Int ,
    /**
     * 上架状态名称
     */
    var shelfStatusName :String,
    /**
     * 编辑人（审核人）
     */
    var userId :String,
    /**
     * 编辑人姓名
     */
    var userName :String,
    /**
     * 测试卷id
     */
    var testPaperId :String,
    /**
     * 证书id
     */
    var certificateId :String ,
    /**
     * 获得方式  1：完成课程；2：购买课程；3：完成特定课程
     */
    var conditionType :String,
    /**
     * 特定课程要求达标课程数量
     */
    var qty :String,
    /**
     * 证书信息
     */
    var certificateVO :CertificateVO,
    /**
     * 运营时间设置
     */
    var operatingTime :String,
    /**
     * 运营时间范围开始日期
     */
    var operatingTimeStart :String,
    /**
     * 运营时间范围结束日期
     */
    var operatingTimeEnd :String,
    /**
     * 训练营名称
     */
    var trainingName :String,
    /**
     * 完成章节内容
     */
    var isFunishAllChapter :Boolean
)
