/*
 * Course, chapter, media, test-paper, period-scheduling and payment calls. Each is a suspend
 * wrapper that passes its arguments, or a request object built by the caller, straight to one
 * ApiService method and returns the BaseResponse unchanged. Request objects such as WxPayReq,
 * SavePeriodReq and SaveMemberChapterReq are never built here. Any exception from ApiService
 * reaches the caller.
 */
package com.melbelix.baselib.network.repository

import com.melbelix.baselib.bean.MediaBean
import com.melbelix.baselib.bean.SaveMemberChapterReq
import com.melbelix.baselib.bean.SavePeriodReq
import com.melbelix.baselib.bean.SaveTestPagerReq
import com.melbelix.baselib.bean.WxPayReq
import com.melbelix.baselib.bean.res.ChaptersGetBean
import com.melbelix.baselib.bean.res.ChoosePeriodBean
import com.melbelix.baselib.bean.res.ClassTeacherBean
import com.melbelix.baselib.bean.res.CoursePublicsListBean
import com.melbelix.baselib.bean.res.CourseWareBean
import com.melbelix.baselib.bean.res.PeriodCalendarBean
import com.melbelix.baselib.bean.res.PeriodUnlockCatalogBean
import com.melbelix.baselib.bean.res.TestPaperBean
import com.melbelix.baselib.bean.res.ToOrderBean
import com.melbelix.baselib.bean.res.TrainingCampsBean
import com.melbelix.baselib.bean.res.UnlockListBean
import com.melbelix.baselib.bean.res.VideoGetBean
import com.melbelix.baselib.bean.res.WxpayRes
import com.melbelix.baselib.network.ApiService
import com.melbelix.baselib.network.BaseRepository
import com.melbelix.baselib.network.BaseResponse

class CourseRepository : BaseRepository() {
    
    /**
     * This takes the same WxPayReq as wxPay but returns a plain String payload instead of
     * WxpayRes, so the two pay calls cannot share one result handler.
     */
    suspend fun ailAppPay(req: WxPayReq): BaseResponse<String> {
        return ApiService.ailAppPay(req)
    }

    /**
     * chooseCourseDetail, majorCourseDetail and trainingCamps all yield TrainingCampsBean. The
     * first two look up by orderId and the last by trainingCampId.
     */
    suspend fun chooseCourseDetail(orderId: String): BaseResponse<TrainingCampsBean> {
        return ApiService.chooseCourseDetail(orderId)
    }

    suspend fun choosePeriod(scopeOrders: String): BaseResponse<ChoosePeriodBean> {
        return ApiService.choosePeriod(scopeOrders)
    }

    /**
     * The paging arguments and the type and name filters go to ApiService as given, with no range
     * or empty-string checks.
     */
    suspend fun coursePublics(
        page: Int,
        pageSize: Int,
        type: String,
        name: String
    ): BaseResponse<CoursePublicsListBean> {
        return ApiService.coursePublics(page, pageSize, type, name)
    }

    suspend fun courseWare(id: String): BaseResponse<CourseWareBean> {
        return ApiService.courseWare(id)
    }

    suspend fun getChapterObj(chapterId: String): BaseResponse<ChaptersGetBean> {
        return ApiService.getChapterObj(chapterId)
    }

    suspend fun getClassTeacher(classId: String): BaseResponse<ClassTeacherBean> {
        return ApiService.getClassTeacher(classId)
    }

    suspend fun getMediaBean(id: String): BaseResponse<MediaBean> {
        return ApiService.getMediaBean(id)
    }

    suspend fun getPeriodCalendar(periodCourseId: String): BaseResponse<PeriodCalendarBean> {
        return ApiService.getPeriodCalendar(periodCourseId)
    }

    /**
     * Both unlock lookups take scopeOrderId first. This one pairs it with periodNo, while
     * getUnlockList pairs it with orderNo.
     */
    suspend fun getPeriodUnlockCatalog(scopeOrderId: String, periodNo: String): BaseResponse<List<PeriodUnlockCatalogBean>> {
        return ApiService.getPeriodUnlockCatalog(scopeOrderId, periodNo)
    }

    suspend fun getUnlockList(scopeOrderId: String, orderNo: String): BaseResponse<List<UnlockListBean>> {
        return ApiService.getUnlockList(scopeOrderId, orderNo)
    }

    /**
     * The result is returned as a raw String for the given vid, and nothing here parses or caches
     * it.
     */
    suspend fun getVODAuth(vid: String): BaseResponse<String> {
        return ApiService.getVODAuth(vid)
    }

    suspend fun majorCourseDetail(orderId: String): BaseResponse<TrainingCampsBean> {
        return ApiService.majorCourseDetail(orderId)
    }

    suspend fun saveMemberChapter(req: SaveMemberChapterReq): BaseResponse<String> {
        return ApiService.saveMemberChapter(req)
    }

    /**
     * id and courseId are two separate Strings passed in this order, so swapping them at a call
     * site is not caught by the compiler.
     */
    suspend fun saveMemberCourseRecord(id: String, courseId: String): BaseResponse<String> {
        return ApiService.saveMemberCourseRecord(id, courseId)
    }

    suspend fun savePeriod(req: SavePeriodReq): BaseResponse<String> {
        return ApiService.savePeriod(req)
    }

    /**
     * The whole list is sent in one call and one Boolean result comes back for all of it. An empty
     * list is forwarded too.
     */
    suspend fun saveTestPager(saveTestPagerReq: List<SaveTestPagerReq>): BaseResponse<Boolean> {
        return ApiService.saveTestPager(saveTestPagerReq)
    }

    suspend fun testPaper(id:String): BaseResponse<TestPaperBean> {
        return ApiService.testPaper(id)
    }

    suspend fun toOrder(classId: String): BaseResponse<ToOrderBean> {
        return ApiService.toOrder(classId)
    }

    suspend fun trainingCamps(trainingCampId: String): BaseResponse<TrainingCampsBean> {
        return ApiService.trainingCamps(trainingCampId)
    }

    suspend fun videoGet(videoId: String): BaseResponse<VideoGetBean> {
        return ApiService.videoGet(videoId)
    }

    suspend fun wxPay(req: WxPayReq): BaseResponse<WxpayRes> {
        return ApiService.wxPay(req)
    }
}
