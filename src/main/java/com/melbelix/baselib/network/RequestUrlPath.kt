/*
 * Holds the relative endpoint paths the API calls use, as compile-time string constants with no
 * logic. Each path is joined to a base URL. Segments in braces, such as {id} or {subjectId}, are
 * placeholders that a caller must fill before the request is sent. Paths without a leading slash
 * are appended to the base URL's own path, while paths starting with "/" resolve from the host
 * root.
 */
package com.melbelix.baselib.network

object RequestUrlPath {
    //获取启动页
    const val loading = "app/loading"

    //首页
    const val home = "app/index"

    const val subjectList = "app/subject/list"

    const val config = "app/config";

    const val memberCoursesList = "app/memberCourses/list";

    /**
     * Two placeholders, {type} then {courseId}; both must be filled to form a complete path.
     */
    const val memberCoursesPlayList = "app/memberCourses/{type}/{courseId}";

    const val chooseCourseDetail = "app/memberCourses/chooseCourse/{id}";

    const val majorCourseDetail = "app/memberCourses/majorCourse/{id}";

    const val question_subject_detail = "app/subject/get/{subjectId}";

    const val saveQuestionAnswer = "app/subject/save";

    const val saveCollectQuestionAnswer = "app/collect/save";

    /**
     * The leading "/" replaces any path part of the base URL instead of being appended to it. For
     * example, with base "host/api/" and question 5, this becomes
     * "host/app/subject/answerSheet/5", not "host/api/app/...".
     */
    const val answerSheet = "/app/subject/answerSheet/{questionId}";

    const val question_wrong_detail = "app/wrong/get/{subjectId}";

    const val wrongAnswerSheet = "app/wrong/answerSheet/{questionId}";

    const val question_collect_detail = "app/collect/get/{subjectId}";

    /**
     * The order of the two placeholders matters: the course id comes first and the chapter id
     * second.
     */
    const val saveMemberCourseRecord = "app/memberCourses/saveMemberCourseRecord/{courseId}/{chapterId}";

    const val saveMemberChapter = "app/memberCourses/saveMemberChapter";

    const val periodUnlockCatalog = "app/trainingCamps/getPeriodUnlockCatalog"

    const val updatePeriod = "app/trainingCamps/updatePeriod"

    const val getInitPeriod = "app/trainingCamps/getInitPeriod"

    const val question_bank_list = "app/questionBanks/list"

    const val saveTestPager = "app/memberTestPaper/save"

    const val wrong_question_list = "app/wrong/list"

    const val collect_question_list = "app/collect/list"

    const val memberLearns_list = "app/memberLearns/list"

    const val memberLecturers_list = "app/memberLecturers/list"

    const val memberStudents_list = "app/memberStudents/list"

    const val orders_list = "app/orders/list"

    const val create_exam = "app/exam/apply/create"

    const val examInfo = "app/exam"

    const val memberCertificates = "app/memberCertificates/list"

    const val loginByWx = "app/member/loginByWeixin"

    const val loginByOpenid = "app/member/loginByOpenid"

    const val memberList = "app/member/messages/list"

    const val issueCertificate = "app/memberCertificates/issue"

    const val collectQuestionOrNot = "app/collect/{subjectId}"

    const val getUnreadFlag = "app/member/messages/getUnreadFlag"

    const val getMemberRecord = "app/getMemberRecord"

    const val articles_list = "app/articles/list"

    const val ceContentsList = "app/ceContents/list"

    /**
     * 优质公开课
     */
    const val coursePublics = "app/coursePublics/list"

    //登录
    const val loginByPhone = "app/member/loginByPhone"

    //微信支付
    const val wxAppPay = "pay/wxAppPay"

    //支付宝支付
    const val ailAppPay = "pay/ailAppPay"

    //    保存开发票的信息
    const val save_invoice = "app/invoice/save"

    //注册账号
    const val REGISTER_ACCOUNT = "/member/auth/registerAccount"

    //    退出登录
    const val logout = "app/member/logout"

    // 发送验证码
    const val send_code = "client/codes/send"

    //    检查验证码
    const val check_code = "client/codes/check"

    //获取个人信息
    const val INFO = "/member/info"

    //修改个人信息
    const val update_info = "app/member/update"

    //刷新token
    const val REFRESH_TOKEN = "/member/refreshToken"

    //上传图片
    const val uploadPic = "ossfiles/upload"

    //查询学员成绩
    const val query_exam_achievement = "app/exam/achievement/query"

    //提交问卷
    const val feedback = "app/member/feedback/create"

    //    查询字典
    const val dictionaryDataList = "dictionary/data/list"

    const val versionCheck = "app/version/check"

    /**
     * The {type} placeholder picks the segment after kefu/. Unlike most entries here, this path
     * does not start with app/.
     */
    const val wxCustomService="wexin/kefu/{type}"

    const val wrongListByQuestionId="app/wrong/listByQuestionId"

    /**
     * Has the same placeholder shape as question_wrong_detail but no get/ segment, so the two
     * paths never collide.
     */
    const val deleteWrongQuestion="app/wrong/{subjectId}"

    const val collectListByQuestionId="app/collect/listByQuestionId"


}
