/*
 * Wraps a Retrofit service interface in a single object, so callers reach each endpoint through
 * one named function. Each function calls the matching method on mInterfaces and returns that
 * method's result unchanged. Most functions pass their arguments straight on. mInterfaces is
 * created lazily from RetrofitClient.instance on first use and is the only state kept. All
 * functions except uploadPicSync are suspend functions and must be called from a coroutine.
 */
package com.melbelix.baselib.network

import com.melbelix.baselib.bean.CheckCodeReq
import com.melbelix.baselib.bean.CreateExamReq
import com.melbelix.baselib.bean.FeebackReq
import com.melbelix.baselib.bean.IssueCertificateReq
import com.melbelix.baselib.bean.LoginByOpenIdReq
import com.melbelix.baselib.bean.LoginByPhoneReq
import com.melbelix.baselib.bean.LoginByWxReq
import com.melbelix.baselib.bean.LogoutReq
import com.melbelix.baselib.bean.MemberUpdateReq
import com.melbelix.baselib.bean.RegisterAccountRequestBean
import com.melbelix.baselib.bean.SaveCollectQuestionAnswerReq
import com.melbelix.baselib.bean.SaveInvoiceReq
import com.melbelix.baselib.bean.SaveMemberChapterReq
import com.melbelix.baselib.bean.SavePeriodReq
import com.melbelix.baselib.bean.SaveQuestionAnswerReq
import com.melbelix.baselib.bean.SaveTestPagerReq
import com.melbelix.baselib.bean.SendCodeReq
import com.melbelix.baselib.bean.VersionCheckReq
import com.melbelix.baselib.bean.WxPayReq
import com.melbelix.baselib.bean.res.CeContentsList

import com.google.gson.JsonObject

import okhttp3.MultipartBody

/**
 * Being a Kotlin object, one instance serves the whole app. Each function is a thin pass-through
 * whose return type is inferred from the Interfaces method it calls.
 */
object ApiService {
    /**
     * Built on first access rather than when the object loads, so RetrofitClient.instance must be
     * usable by the first call. Kotlin's default lazy is synchronized, so concurrent first calls
     * still create one proxy, which every later call reuses.
     */
    val mInterfaces: Interfaces by lazy { RetrofitClient.instance.create(Interfaces::class.java) }


    suspend fun loginByPhone(req: LoginByPhoneReq) = mInterfaces.loginByPhone(req)
    suspend fun sendCode(req: SendCodeReq) = mInterfaces.sendCode(req)
    suspend fun loginByWx(req: LoginByWxReq) = mInterfaces.loginByWx(req)

    // 教学大纲
    suspend fun getQuestionBankList() = mInterfaces.getQuestionBankList()
    suspend fun choosePeriod(id: String) = mInterfaces.choosePeriod(id)
    //课程讲解
    suspend fun questionSubjectDetail(id: String) = mInterfaces.questionSubjectDetail(id)
    //收藏讲解
    suspend fun questionCollectDetail(id: String) = mInterfaces.questionCollectDetail(id)
    suspend fun questionWrongDetail(id: String) = mInterfaces.questionWrongDetail(id)
    //学习计划
    suspend fun getTrainingCampInfo(id: String) = mInterfaces.getTrainingCampInfo(id)
    suspend fun getPeriodCalendar(id: String) = mInterfaces.getPeriodCalendar(id)
    /**
     * The two ids are forwarded in the order received, id first, then periodId.
     */
    suspend fun getPeriodUnlockCatalog(id: String, periodId: String) = mInterfaces.getPeriodUnlockCatalog(id, periodId)
    /**
     * Unlike getPeriodUnlockCatalog just above, the ids reach the interface swapped, periodId
     * first and id second, so callers still pass (id, periodId) here.
     */
    suspend fun getUnlockList(id: String, periodId: String) = mInterfaces.getUnlockList(periodId, id)
    //答疑
    suspend fun getClassTeacher(id: String) = mInterfaces.getClassTeacher(id)
    /**
     * Paged lists pass page and pageSize through with no defaults or bounds applied, so the page
     * numbering convention is whatever the server uses.
     */
    suspend fun getMemberStudentsList(page: Int, pageSize: Int) = mInterfaces.getMemberStudentsList(page, pageSize)
    suspend fun getLecturersList(page: Int, pageSize: Int) = mInterfaces.getLecturersList(page, pageSize)
    suspend fun memberList(page: Int, pageSize: Int, flag: Boolean, status: String?) = mInterfaces.memberList(page, pageSize, status)
    //名师讲堂
    suspend fun getLecturesListDetail(id: String) = mInterfaces.getLecturesListDetail(id)
    //考试
    suspend fun examInfo() = mInterfaces.examInfo()
    //题库
    suspend fun collectListByQuestionId(id: String) = mInterfaces.collectListByQuestionId(id)
    suspend fun collectQuestionList() = mInterfaces.collectQuestionList()
    /**
     * Nullable ids are forwarded without checks; how a null is sent is decided by the Interfaces
     * declaration.
     */
    suspend fun clearCollectAnswerSheet(id: String?) = mInterfaces.clearCollectAnswerSheet(id)
    suspend fun deleteWrongQuestion(id: String) = mInterfaces.deleteWrongQuestion(id)
    suspend fun clearWrongAnswerSheet(id: String?) = mInterfaces.clearWrongAnswerSheet(id)
    suspend fun wrongListByQuestionId(id: String) = mInterfaces.wrongListByQuestionId(id)
    suspend fun wrongQuestionList() = mInterfaces.wrongQuestionList()
    suspend fun collectQuestionOrNot(id: String) = mInterfaces.collectQuestionOrNot(id)
    suspend fun subjectList(id: String) = mInterfaces.subjectList(id)
    suspend fun collectAnswerSheet(id: String?) = mInterfaces.collectAnswerSheet(id)
    suspend fun wrongAnswerSheet(id: String?) = mInterfaces.wrongAnswerSheet(id)
    suspend fun answerSheet(id: String) = mInterfaces.answerSheet(id)
    suspend fun getMemberRecord() = mInterfaces.getMemberRecord()
    //考试
    suspend fun createExam(req: CreateExamReq) = mInterfaces.createExam(req)//创建考试
    suspend fun testPaper(id: String) = mInterfaces.testPaper(id)
    /**
     * Two ids are forwarded in order, id then sheetId; both are plain strings, so swapping them
     * compiles without error.
     */
    suspend fun clearAnswerSheet(id: String, sheetId: String) = mInterfaces.clearAnswerSheet(id, sheetId)
    /**
     * Sends the whole list of answer beans in one request rather than one call per answer; an
     * empty list is forwarded as is.
     */
    suspend fun saveTestPager(req: List<SaveTestPagerReq>) = mInterfaces.saveTestPager(req)
    suspend fun queryExamAchievement(id: String, examId: String) = mInterfaces.queryExamAchievement(id, examId)


    suspend fun registerAccount(phone: String, requestParams: RegisterAccountRequestBean) =
        mInterfaces.registerAccount(phone, requestParams)


    suspend fun memberUpdate(req: MemberUpdateReq) = mInterfaces.memberUpdate(req)

    suspend fun memberCoursesList() = mInterfaces.memberCoursesList()

    suspend fun loginByOpenid(req: LoginByOpenIdReq) = mInterfaces.loginByOpenid(req)

    suspend fun memberCertificates() = mInterfaces.memberCertificates()

    suspend fun home(id: String) = mInterfaces.home()

    suspend fun memberCourses() = mInterfaces.memberCourses()
    suspend fun majorCourseDetail(id: String) = mInterfaces.majorCourseDetail(id)

    suspend fun orderDetail(id: String) = mInterfaces.orderDetail(id)

    suspend fun toOrder(id: String) = mInterfaces.toOrder(id)


    suspend fun ordersList() = mInterfaces.ordersList()

    suspend fun memberLearnList() = mInterfaces.memberLearnList()
    /**
     * The public name differs from the interface method it calls, wxAppPay. ailAppPay below uses
     * the same WxPayReq bean for its request.
     */
    suspend fun wxPay(req: WxPayReq) = mInterfaces.wxAppPay(req)
    suspend fun ailAppPay(req: WxPayReq) = mInterfaces.ailAppPay(req)


    suspend fun feedback(req: FeebackReq) = mInterfaces.feedback(req)

    suspend fun config(id: String) = mInterfaces.config(id)

    suspend fun memberCertificatesDetail(id: String) = mInterfaces.memberCertificatesDetail(id)

    suspend fun saveQuestionAnswer(req: SaveQuestionAnswerReq) = mInterfaces.saveQuestionAnswer(req)
    suspend fun saveWrongQuestionAnswer(req: SaveCollectQuestionAnswerReq) = mInterfaces.saveWrongQuestionAnswer(req)

    suspend fun ceContentList(page: Int, pageSize: Int, id: Int) = mInterfaces.ceContentList(page, pageSize, id)
    suspend fun articlesList(page: Int, pageSize: Int, keyword: String?, id: String?) =
        mInterfaces.articlesList(page, pageSize, keyword, id)

    suspend fun saveCollectQuestionAnswer(req: SaveCollectQuestionAnswerReq) = mInterfaces.saveCollectQuestionAnswer(req)
    /**
     * Both type and body may be null and are forwarded unchanged. The body is a raw Gson
     * JsonObject, so its fields are not checked at compile time.
     */
    suspend fun updateInfo(id: String, type: String?, body: JsonObject?) = mInterfaces.updateInfo(id, type, body)

    suspend fun dictionaryDataList(dictType: String) = mInterfaces.dictionaryDataList(dictType)


    suspend fun versionCheck(req: VersionCheckReq) = mInterfaces.versionCheck(req)

    /**
     * Coroutine version of the upload: the map, its keys and values, and the file part may all be
     * null.
     */
    suspend fun uploadPic(map: Map<String?, Int?>?, file: MultipartBody.Part?) = mInterfaces.uploadPic(map, file)
    /**
     * The only non-suspend function here, so it can be called outside a coroutine. Unlike
     * uploadPic, it requires a non-null map and file part.
     */
    fun uploadPicSync(map: Map<String, Int>, file: MultipartBody.Part) = mInterfaces.uploadPicSync(map, file)


    suspend fun coursePublics(page: Int, pageSize: Int, keyword: String, id: String?) =
        mInterfaces.coursePublics(page, pageSize, keyword, id)

    suspend fun issueCertificate(req: IssueCertificateReq) = mInterfaces.issueCertificate(req)
    suspend fun saveMemberChapter(req: SaveMemberChapterReq) = mInterfaces.saveMemberChapter(req)

    suspend fun courseWare(id: String?) = mInterfaces.courseWare(id)

    suspend fun saveMemberCourseRecord(id: String?, recordId: String?) = mInterfaces.saveMemberCourseRecord(id, recordId)


    suspend fun chooseCourseDetail(id: String?) = mInterfaces.chooseCourseDetail(id)

    suspend fun saveInvoice(req: SaveInvoiceReq) = mInterfaces.saveInvoice(req)

    suspend fun getVODAuth(id: String?) = mInterfaces.getVODAuth(id)
    suspend fun getUnreadFlag(id: String?) = mInterfaces.getUnreadFlag(id)


    suspend fun getMediaBean(id: String?) = mInterfaces.getMediaBean(id)

    suspend fun logout(req: LogoutReq?) = mInterfaces.logout(req)

    suspend fun loading() = mInterfaces.loading()


    suspend fun wxCustomService(id: String) = mInterfaces.wxCustomService(id)

    suspend fun savePeriod(req: SavePeriodReq?) = mInterfaces.savePeriod(req)
    /**
     * Five strings are forwarded positionally as id, cover, endTime, startTime, name. Because they
     * share one type, the compiler cannot catch endTime and startTime being swapped.
     */
    suspend fun updatePeriod(id:String,cover:String,endTime:String,startTime:String,name:String) = mInterfaces.updatePeriod(id,cover,endTime,startTime,name)




    suspend fun getInitPeriod() = mInterfaces.getInitPeriod()
    suspend fun getChapterObj(id: String?) = mInterfaces.getChapterObj(id)
    /**
     * The return type BaseResponse<CeContentsList> is declared explicitly. If the interface
     * method's return type changes, this line fails to compile instead of silently changing the
     * type callers see.
     */
    suspend fun ceContentListAll(page: Int, pageSize: Int, id: Int): BaseResponse<CeContentsList> = mInterfaces.ceContentListAll(page, pageSize)
    suspend fun checkCode(req: CheckCodeReq) = mInterfaces.checkCode(req)

    /**
     * Takes both the current token and the refresh token and forwards them in that order. The
     * result's type comes from the interface method, like every other function here.
     */
    suspend fun refreshToken(token: String, refreshToken: String) = mInterfaces.refreshToken(token, refreshToken)

    suspend fun trainingCamps(id: String) = mInterfaces.trainingCamps(id)

    suspend fun videoGet(id: String) = mInterfaces.videoGet(id)

}
