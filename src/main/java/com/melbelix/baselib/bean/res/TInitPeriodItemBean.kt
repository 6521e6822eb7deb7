package com.melbelix.baselib.bean.res

/**
 * Only the first five fields and isChoosePeriod have defaults; the rest must be passed, even as
 * null. isChoosePeriod starts false, so no period is selected until it is set.
 */
class TInitPeriodItemBean(
    var trainingCampId: String? = "", //训练营id
    var trainingCampPeriodId: String? = "", //训练营期数id
    var trainingCampName: String? = "", //训练营名称
    var price: String? = "", //价格
    var trainingHighlights: String? = "", //训练营看点
    var imageOssId: Int?, //封面资源id
    var status: Int?, //当前期数报名状态
    var statusName: String?, //当前期数报名状态
    var studyLength: String?, //学习时长字符串
    var totalChapterCount: String?, //章节总数
    var finishChapterCount: String?, //学完的章节总数
    var firstTime: String?, //初次学习时间
    var courseStartTime: String?, //期数课程开营时间
    var courseEndTime: String?, //期数课程结营时间
    var updateTime: String?, //课程最近一次更新的时间
    var isChoosePeriod: Boolean? = false, //是否当前选中期数
    ){

}
