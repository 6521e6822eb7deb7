/*
 * Holds the home page data in one object: banners, an optional course record, and lists for
 * policies, exams, training camp periods and camps, lecturers, comments and the knowledge library,
 * serializable as a whole.
 */
package com.melbelix.baselib.bean.res

import java.io.Serializable

/**
 * Only courseRecord may be null; every list is declared non-null, so a missing section should
 * arrive as an empty list.
 */
data class HomePageBean(
    //轮播图
    var bannerList: List<BannerListBean>,
    //课程学习记录
    var courseRecord: CourseRecordBean?,
    //惠政末
    var policyList: List<PolicyListBean>,
    //考试中心列表
    var examList: List<ExamListBean>,

    //横幅
    var appIndexTrainingCampPeriodList:List<AppIndexTrainingCampPeriodListBean>,
    //训练营
    var appIndexTrainingCampVOList:List<AppIndexTrainingCampVOListBean>,
    //讲师展播
    var appIndexMemberLecturerList:List<AppIndexMemberLecturerListBean>,
    //伴学感悟
    var appIndexMemberCommentList:List<AppIndexMemberCommentListBean>,
    //学习期库
    var appIndexKnowledgeLabList:List<AppIndexKnowledgeLabListBean>

    ) : Serializable
