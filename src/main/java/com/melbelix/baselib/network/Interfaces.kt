/*
 * Declares the app's backend HTTP API as a Retrofit service, covering sign-in and verification
 * codes, member profile, courses and videos, question-bank practice (subject, wrong and collect
 * lists with their answer sheets), orders and payment, training-camp periods, certificates, exams,
 * messages, file upload and feedback. Each method maps to exactly one request, and its body is
 * decoded into a BaseResponse wrapper. Paths without a leading slash resolve under the base URL's
 * path, while those starting with "/" resolve from the host root. The methods share no state, so
 * calls are independent and may be made in any order.
 */
package com.melbelix.baselib.network

import com.melbelix.baselib.bean.AccountBean
import com.melbelix.baselib.bean.CheckCodeReq
import com.melbelix.baselib.bean.CreateExamReq
import com.melbelix.baselib.bean.FeebackReq
import com.melbelix.baselib.bean.IssueCertificateReq
import com.melbelix.baselib.bean.LoginByOpenIdReq
import com.melbelix.baselib.bean.LoginByPhoneReq
import com.melbelix.baselib.bean.LoginByWxReq
import com.melbelix.baselib.bean.LogoutReq
import com.melbelix.baselib.bean.MediaBean
import com.melbelix.baselib.bean.MemberUpdateReq
import com.melbelix.baselib.bean.RegisterAccountRequestBean
import com.melbelix.baselib.bean.SaveCollectQuestionAnswerReq
import com.melbelix.baselib.bean.SaveInvoiceReq
import com.melbelix.baselib.bean.SaveMemberChapterReq
import com.melbelix.baselib.bean.SavePeriodReq
import com.melbelix.baselib.bean.SaveQuestionAnswerReq
import com.melbelix.baselib.bean.SaveTestPagerReq
import com.melbelix.baselib.bean.SendCodeReq
import com.melbelix.baselib.bean.SubjectListBean
import com.melbelix.baselib.bean.TokenBean
import com.melbelix.baselib.bean.VersionCheckReq
import com.melbelix.baselib.bean.WxPayReq
import com.melbelix.baselib.bean.res.AnswerSheetBean
import com.melbelix.baselib.bean.res.ArticlestsList
import com.melbelix.baselib.bean.res.CeContentsList
import com.melbelix.baselib.bean.res.ChaptersGetBean
import com.melbelix.baselib.bean.res.ChoosePeriodBean
import com.melbelix.baselib.bean.res.ClassTeacherBean
import com.melbelix.baselib.bean.res.CleanAnswerBean
import com.melbelix.baselib.bean.res.ConfigBean
import com.melbelix.baselib.bean.res.CoursePublicsListBean
import com.melbelix.baselib.bean.res.CourseRecordBean
import com.melbelix.baselib.bean.res.CourseWareBean
import com.melbelix.baselib.bean.res.CreateExamBean
import com.melbelix.baselib.bean.res.DataBean
import com.melbelix.baselib.bean.res.DictionaryDataListBean
import com.melbelix.baselib.bean.res.ExamInfoBean
import com.melbelix.baselib.bean.res.HomePageBean
import com.melbelix.baselib.bean.res.IssueCertificateBean
import com.melbelix.baselib.bean.res.LoadingBean
import com.melbelix.baselib.bean.res.MemberCertificatesBean
import com.melbelix.baselib.bean.res.MemberCertificatesDetailBean
import com.melbelix.baselib.bean.res.MemberCourseData
import com.melbelix.baselib.bean.res.MemberCoursesListBean
import com.melbelix.baselib.bean.res.MemberLecturersListBean
import com.melbelix.baselib.bean.res.MemberLecturesListDetailBean
import com.melbelix.baselib.bean.res.MemberStudentsListBean
import com.melbelix.baselib.bean.res.MemberUpdateBean
import com.melbelix.baselib.bean.res.MessageBean
import com.melbelix.baselib.bean.res.OrderDetailBean
import com.melbelix.baselib.bean.res.OrderListBean
import com.melbelix.baselib.bean.res.PeriodCalendarBean
import com.melbelix.baselib.bean.res.PeriodUnlockCatalogBean
import com.melbelix.baselib.bean.res.QuestionBankListBean
import com.melbelix.baselib.bean.res.QuestionSubjectDetailBean
import com.melbelix.baselib.bean.res.TInitPeriodItemBean
import com.melbelix.baselib.bean.res.TestPaperBean
import com.melbelix.baselib.bean.res.ToOrderBean
import com.melbelix.baselib.bean.res.TrainingCampInfoBean
import com.melbelix.baselib.bean.res.TrainingCampsBean
import com.melbelix.baselib.bean.res.UnlockListBean
import com.melbelix.baselib.bean.res.UserInfo
import com.melbelix.baselib.bean.res.VersionCheckBean
import com.melbelix.baselib.bean.res.VideoGetBean
import com.melbelix.baselib.bean.res.WrongQuestionTotalBean
import com.melbelix.baselib.bean.res.WxpayRes
import com.melbelix.baselib.network.repository.MemberLearnListBean

import com.google.gson.JsonObject

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations, so the verb, path and parameter
 * annotations fully define each request, and the declared return type is decoded by whatever
 * converter the Retrofit instance carries.
 */
interface Interfaces {

    @GET("video/getVODAuth/{id}")
    suspend fun getVODAuth(@Path("id") id: String?): BaseResponse<String>

    @GET("app/getMemberRecord")
    suspend fun getMemberRecord(): BaseResponse<CourseRecordBean>

    /**
     * This and the next two methods hit the same video/get/{id} URL and only differ in the type
     * the response is decoded into, so the choice depends on which fields the caller reads.
     */
    @GET("video/get/{id}")
    suspend fun getMediaBean(@Path("id") id: String?): BaseResponse<MediaBean>

    /**
     * Unlike getMediaBean, this is not a suspend function and its id is non-null.
     */
    @GET("video/get/{id}")
    fun getMediaBeanNormal(@Path("id") id: String): BaseResponse<MediaBean>

    @GET("video/get/{id}")
    suspend fun videoGet(@Path("id") id: String): BaseResponse<VideoGetBean>

    /**
     * The version string is a required query parameter, sent as ?version=... on every call.
     */
    @GET("app/config")
    suspend fun config(@Query("version") version: String): BaseResponse<ConfigBean>

    @GET("app/index")
    suspend fun home(): BaseResponse<HomePageBean>

    @POST("client/codes/check")
    suspend fun checkCode(@Body codeReq: CheckCodeReq): BaseResponse<String>

    @POST("client/codes/send")
    suspend fun sendCode(@Body codeReq: SendCodeReq): BaseResponse<String>

    /**
     * The leading slash makes this path resolve from the host root, which drops any path prefix in
     * the base URL. Both tokens travel as request headers, not in a body.
     */
    @POST("/member/refreshToken")
    suspend fun refreshToken(
        @Header("accessToken") accessToken: String,
        @Header("refreshToken") refreshToken: String
    ): BaseResponse<TokenBean>

    @POST("app/member/update")
    suspend fun memberUpdate(@Body memberReq: MemberUpdateReq): BaseResponse<MemberUpdateBean>

    @POST("app/member/logout")
    suspend fun logout(@Body logoutReq: LogoutReq?): BaseResponse<Boolean>

    /**
     * Root-relative like refreshToken, and the language goes in a "lang" header alongside the JSON
     * body.
     */
    @POST("/member/auth/registerAccount")
    suspend fun registerAccount(
        @Header("lang") lang: String,
        @Body account: RegisterAccountRequestBean
    ): BaseResponse<AccountBean>

    /**
     * The three login calls return the same UserInfo and differ only in endpoint and request body
     * type.
     */
    @POST("app/member/loginByPhone")
    suspend fun loginByPhone(@Body loginByPhoneBean: LoginByPhoneReq): BaseResponse<UserInfo>

    @POST("app/member/loginByWeixin")
    suspend fun loginByWx(@Body loginByPhoneBean: LoginByWxReq): BaseResponse<UserInfo>

    @POST("app/member/loginByOpenid")
    suspend fun loginByOpenid(@Body loginByPhoneBean: LoginByOpenIdReq): BaseResponse<UserInfo>

    /**
     * A null accessToken leaves that header out of the request entirely, whereas a null JsonObject
     * body makes Retrofit throw before sending.
     */
    @PUT("/member/info")
    suspend fun updateInfo(
        @Header("lang") lang: String,
        @Header("accessToken") key: String?, @Body account: JsonObject?
    ): BaseResponse<AccountBean>

    /**
     * memberCourses below requests this same URL and decodes the reply into MemberCourseData
     * instead.
     */
    @GET("app/memberCourses/list")
    suspend fun memberCoursesList(): BaseResponse<MemberCoursesListBean>

    @GET("app/memberCourses/list")
    suspend fun memberCourses(): BaseResponse<MemberCourseData>

    @GET("app/memberLearns/list")
    suspend fun memberLearnList(): BaseResponse<MemberLearnListBean>

    @GET("app/testPaper/get/{id}")
    suspend fun testPaper(@Path("id") id: String): BaseResponse<TestPaperBean>

    /**
     * A null articleType or articleTypeList is left out of the query. When both are given, how the
     * server combines them is not shown here.
     */
    @GET("app/articles/list")
    suspend fun articlesList(
        @Query("pageNum") pageNum: Int, @Query("pageSize") size: Int,
        @Query("articleType") type: String?, @Query("articleTypeList") typeList: String?
    ): BaseResponse<ArticlestsList>

    /**
     * This is the same endpoint as ceContentList without a contentType parameter, which yields an
     * unfiltered listing.
     */
    @GET("app/ceContents/list")
    suspend fun ceContentListAll(
        @Query("pageNum") pageNum: Int, @Query("pageSize") size: Int
    ): BaseResponse<CeContentsList>

    @GET("app/ceContents/list")
    suspend fun ceContentList(
        @Query("pageNum") pageNum: Int, @Query("pageSize") size: Int,
        @Query("contentType") type: Int
    ): BaseResponse<CeContentsList>

    /**
     * The type fills a path segment, so it is URL-encoded and cannot add extra segments.
     */
    @GET("wexin/kefu/{type}")
    suspend fun wxCustomService(@Path("type") type: String): BaseResponse<String>

    /**
     * This endpoint and the two after it take the same questionId query and return
     * SubjectListBean, reading from subject, collect or wrong respectively.
     */
    @GET("app/subject/list")
    suspend fun subjectList(@Query("questionId") questionId: String): BaseResponse<SubjectListBean>

    @GET("app/collect/listByQuestionId")
    suspend fun collectListByQuestionId(@Query("questionId") questionId: String): BaseResponse<SubjectListBean>

    @GET("app/wrong/listByQuestionId")
    suspend fun wrongListByQuestionId(@Query("questionId") questionId: String): BaseResponse<SubjectListBean>

    @DELETE("app/wrong/{subjectId}")
    suspend fun deleteWrongQuestion(@Path("subjectId") subjectId: String): BaseResponse<String>

    /**
     * The wrong and collect answer sheets each pair a DELETE (clear) and a GET (read) on the same
     * path, and a null questionId throws in either.
     */
    @DELETE("app/wrong/answerSheet/{questionId}")
    suspend fun clearWrongAnswerSheet(@Path("questionId") questionId: String?): BaseResponse<String>

    @GET("app/wrong/answerSheet/{questionId}")
    suspend fun wrongAnswerSheet(@Path("questionId") questionId: String?): BaseResponse<AnswerSheetBean>

    @DELETE("app/collect/answerSheet/{questionId}")
    suspend fun clearCollectAnswerSheet(@Path("questionId") questionId: String?): BaseResponse<String>

    @GET("app/collect/answerSheet/{questionId}")
    suspend fun collectAnswerSheet(@Path("questionId") questionId: String?): BaseResponse<AnswerSheetBean>

    /**
     * The collect and wrong save calls share one request type and differ only by path.
     */
    @POST("app/collect/save")
    suspend fun saveCollectQuestionAnswer(@Body codeReq: SaveCollectQuestionAnswerReq): BaseResponse<String>

    @POST("app/wrong/save")
    suspend fun saveWrongQuestionAnswer(@Body codeReq: SaveCollectQuestionAnswerReq): BaseResponse<String>

    @POST("app/subject/save")
    suspend fun saveQuestionAnswer(@Body codeReq: SaveQuestionAnswerReq): BaseResponse<String>

    @GET("app/orders/list")
    suspend fun ordersList(): BaseResponse<List<OrderListBean>>

    @GET("app/orders/toOrder/{id}")
    suspend fun toOrder(@Path("id") id: String): BaseResponse<ToOrderBean>

    /**
     * Both payment calls take the same WxPayReq. wxAppPay decodes a structured WxpayRes, while
     * ailAppPay returns its payload as a plain String.
     */
    @POST("pay/wxAppPay")
    suspend fun wxAppPay(@Body codeReq: WxPayReq): BaseResponse<WxpayRes>

    @POST("pay/ailAppPay")
    suspend fun ailAppPay(@Body codeReq: WxPayReq): BaseResponse<String>

    /**
     * This looks the order up by orderCode, not by the id that toOrder takes.
     */
    @GET("app/order/{orderCode}")
    suspend fun orderDetail(@Path("orderCode") orderCode: String): BaseResponse<OrderDetailBean>

    @GET("app/memberLecturers/list")
    suspend fun getLecturersList(
        @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int
    ): BaseResponse<MemberLecturersListBean>

    @GET("app/memberLecturers/get/{id}")
    suspend fun getLecturesListDetail(@Path("id") id: String): BaseResponse<MemberLecturesListDetailBean>

    @GET("app/questionBanks/list")
    suspend fun getQuestionBankList(): BaseResponse<QuestionBankListBean>

    /**
     * A null id here throws in Retrofit rather than requesting a blank segment.
     */
    @GET("app/chapters/get/{id}")
    suspend fun getChapterObj(@Path("id") id: String?): BaseResponse<ChaptersGetBean>

    @GET("app/collect/list")
    suspend fun collectQuestionList(): BaseResponse<MutableList<WrongQuestionTotalBean>>

    @GET("app/wrong/list")
    suspend fun wrongQuestionList(): BaseResponse<MutableList<WrongQuestionTotalBean>>

    /**
     * This detail call and the next two read one subjectId from collect, subject or wrong and
     * share QuestionSubjectDetailBean.
     */
    @GET("app/collect/get/{subjectId}")
    suspend fun questionCollectDetail(@Path("subjectId") subjectId: String): BaseResponse<QuestionSubjectDetailBean>

    @GET("app/subject/get/{subjectId}")
    suspend fun questionSubjectDetail(@Path("subjectId") subjectId: String): BaseResponse<QuestionSubjectDetailBean>

    @GET("app/wrong/get/{subjectId}")
    suspend fun questionWrongDetail(@Path("subjectId") subjectId: String): BaseResponse<QuestionSubjectDetailBean>

    @GET("app/memberCertificates/list")
    suspend fun memberCertificates(): BaseResponse<List<MemberCertificatesBean>>

    @GET("app/memberCertificates/get/{id}")
    suspend fun memberCertificatesDetail(@Path("id") id: String): BaseResponse<MemberCertificatesDetailBean>

    /**
     * The statusList value is sent as a single query string, so any list must already be joined by
     * the caller. A null startTimeSort is omitted, and parameters appear in the URL in declared
     * order (pageSize before pageNum).
     */
    @GET("app/coursePublics/list")
    suspend fun coursePublics(
        @Query("pageSize") pageSize: Int,
        @Query("pageNum") pageNum: Int,
        @Query("statusList") statusList: String,
        @Query("startTimeSort") startTimeSort: String?
    ): BaseResponse<CoursePublicsListBean>

    @GET("app/memberStudents/list")
    suspend fun getMemberStudentsList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<MemberStudentsListBean>

    @GET("app/collect/{subjectId}")
    suspend fun collectQuestionOrNot(@Path("subjectId") subjectId: String): BaseResponse<String>

    @GET("app/trainingCamps/getInitPeriod")
    suspend fun getInitPeriod(): BaseResponse<List<TInitPeriodItemBean>>

    /**
     * Despite the nullable type, a null body is rejected by Retrofit with an exception.
     */
    @POST("app/marketings/savePeriod")
    suspend fun savePeriod(@Body codeReq: SavePeriodReq?): BaseResponse<String>

    @GET("app/marketings/choosePeriod/{id}")
    suspend fun choosePeriod(@Path("id") id: String): BaseResponse<ChoosePeriodBean>

    @GET("app/trainingCamps/get/{id}")
    suspend fun trainingCamps(@Path("id") trainingCampId: String): BaseResponse<TrainingCampsBean>

    @GET("app/trainingCamps/getPeriodCalendar/{periodId}")
    suspend fun getPeriodCalendar(@Path("periodId") periodId: String): BaseResponse<PeriodCalendarBean>

    /**
     * Both query values are non-null and always sent together.
     */
    @GET("app/trainingCamps/getPeriodUnlockCatalog")
    suspend fun getPeriodUnlockCatalog(
        @Query("unlockTime") unlockTime: String,
        @Query("periodId") periodId: String

    ): BaseResponse<List<PeriodUnlockCatalogBean>>

    /**
     * The type value fills the segment right after memberCourses, so it selects which sub-endpoint
     * is read for the given courseId.
     */
    @GET("app/memberCourses/{type}/{courseId}")
    suspend fun getUnlockList(
        @Path("type") type: String,
        @Path("courseId") courseId: String
    ): BaseResponse<List<UnlockListBean>>

    @GET("app/memberCourses/chooseCourse/{id}")
    suspend fun chooseCourseDetail(@Path("id") trainingCampId: String?): BaseResponse<TrainingCampsBean>

    @GET("app/memberCourses/majorCourse/{id}")
    suspend fun majorCourseDetail(@Path("id") trainingCampId: String): BaseResponse<TrainingCampsBean>

    /**
     * Root-relative, unlike the wrong and collect answer-sheet paths, which resolve under the base
     * URL's path.
     */
    @GET("/app/subject/answerSheet/{questionId}")
    suspend fun answerSheet(@Path("questionId") questionId: String): BaseResponse<AnswerSheetBean>

    /**
     * This DELETE carries its type as a query parameter on top of the questionId in the path, and
     * returns a CleanAnswerBean instead of a plain String.
     */
    @DELETE("/app/subject/answerSheet/{questionId}")
    suspend fun clearAnswerSheet(
        @Path("questionId") questionId: String,
        @Query("type") type: String
    ): BaseResponse<CleanAnswerBean>

    /**
     * This GET carries all five values as required, percent-encoded query parameters, including
     * the free-text reason.
     */
    @GET("app/trainingCamps/updatePeriod")
    suspend fun updatePeriod(
        @Query("memberId") memberId: String,
        @Query("sourcePeriodId") sourcePeriodId: String,
        @Query("targetPeriodId") targetPeriodId: String,
        @Query("source") source: String,
        @Query("reason") reason: String
    ): BaseResponse<String>

    /**
     * A null memberId is dropped from the query, so the request then carries only paging.
     */
    @GET("app/member/messages/list")
    suspend fun memberList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("memberId") memberId: String?
    ): BaseResponse<MessageBean>

    @GET("app/member/messages/getUnreadFlag")
    suspend fun getUnreadFlag(@Query("memberId") memberId: String?): BaseResponse<Boolean>

    @GET("app/trainingCamps/getClassTeacher/{id}")
    suspend fun getClassTeacher(@Path("id") trainingCampId: String): BaseResponse<ClassTeacherBean>

    @GET("app/loading")
    suspend fun loading(): BaseResponse<List<LoadingBean>>

    /**
     * This is a GET with two nullable path segments, and if either is null Retrofit throws before
     * sending.
     */
    @GET("app/memberCourses/saveMemberCourseRecord/{courseId}/{chapterId}")
    suspend fun saveMemberCourseRecord(
        @Path("courseId") courseId: String?,
        @Path("chapterId") chapterId: String?
    ): BaseResponse<String>

    @GET("app/courseWare/get/{id}")
    suspend fun courseWare(@Path("id") trainingCampId: String?): BaseResponse<CourseWareBean>

    @POST("app/memberCertificates/issue")
    suspend fun issueCertificate(@Body codeReq: IssueCertificateReq): BaseResponse<IssueCertificateBean>

    @POST("app/invoice/save")
    suspend fun saveInvoice(@Body codeReq: SaveInvoiceReq): BaseResponse<String>

    @GET("app/exam")
    suspend fun examInfo(): BaseResponse<ExamInfoBean>

    @POST("app/exam/apply/create")
    suspend fun createExam(@Body codeReq: CreateExamReq): BaseResponse<CreateExamBean>

    @GET("app/exam/achievement/query")
    suspend fun queryExamAchievement(
        @Query("realName") realName: String,
        @Query("idNo") idNo: String
    ): BaseResponse<String>

    @POST("app/version/check")
    suspend fun versionCheck(@Body codeReq: VersionCheckReq): BaseResponse<VersionCheckBean>

    @POST("app/memberCourses/saveMemberChapter")
    suspend fun saveMemberChapter(@Body codeReq: SaveMemberChapterReq): BaseResponse<String>

    @GET("app/trainingCamps/getTrainingCampInfo/{id}")
    suspend fun getTrainingCampInfo(@Path("id") trainingCampId: String): BaseResponse<TrainingCampInfoBean>

    /**
     * The whole list is converted into one request body, so every SaveTestPagerReq is saved in a
     * single call.
     */
    @POST("app/memberTestPaper/save")
    suspend fun saveTestPager(@Body codeReq: List<SaveTestPagerReq>): BaseResponse<Boolean>

    /**
     * Each map entry becomes its own multipart part named by its key. A null map, null key or null
     * value throws, while a null file part is skipped, so the request is sent without a file.
     */
    @Multipart
    @POST("ossfiles/upload")
    suspend fun uploadPic(
        @PartMap map: Map<String?, Int?>?,
        @Part part: MultipartBody.Part?
    ): BaseResponse<DataBean>

    /**
     * This is the non-suspend form of uploadPic with non-null map and part, so none of the null
     * cases apply.
     */
    @Multipart
    @POST("ossfiles/upload")
    fun uploadPicSync(
        @PartMap map: Map<String, Int>,
        @Part part: MultipartBody.Part
    ): BaseResponse<DataBean>

    /**
     * The dictType is a required query parameter, and the reply is a plain list of entries.
     */
    @GET("dictionary/data/list")
    suspend fun dictionaryDataList(
        @Query("dictType") dictType: String
    ): BaseResponse<List<DictionaryDataListBean>>

    @POST("app/member/feedback/create")
    suspend fun feedback(@Body codeReq: FeebackReq): BaseResponse<Boolean>

}
