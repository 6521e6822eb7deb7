/*
 * Groups the question-bank calls on ApiService into three families: normal practice, wrong
 * questions and collected questions. Each family has list calls, an answer sheet looked up by
 * sheet number, a clear call, a detail call and a save-answer call. Every method only forwards to
 * the service. The save methods are the only ones that build request objects from their arguments.
 */
package com.melbelix.baselib.network.repository

import com.melbelix.baselib.bean.SaveCollectQuestionAnswerReq
import com.melbelix.baselib.bean.SaveQuestionAnswerReq
import com.melbelix.baselib.bean.SubjectListBean
import com.melbelix.baselib.bean.res.AnswerSheetBean
import com.melbelix.baselib.bean.res.CleanAnswerBean
import com.melbelix.baselib.bean.res.QuestionBankListBean
import com.melbelix.baselib.bean.res.QuestionSubjectDetailBean
import com.melbelix.baselib.bean.res.WrongQuestionTotalBean
import com.melbelix.baselib.network.ApiService
import com.melbelix.baselib.network.BaseRepository
import com.melbelix.baselib.network.BaseResponse

class QuestionRepository : BaseRepository() {

    suspend fun getQuestionBankList(): BaseResponse<QuestionBankListBean> =
        ApiService.getQuestionBankList()

    suspend fun subjectList(id: String): BaseResponse<SubjectListBean> = ApiService.subjectList(id)

    suspend fun answerSheet(sheetNo: String): BaseResponse<AnswerSheetBean> = ApiService.answerSheet(sheetNo)

    /**
     * Unlike the wrong and collect clear calls, this one also needs the question bank id and
     * returns a CleanAnswerBean instead of a String.
     */
    suspend fun clearAnswerSheet(sheetNo: String, questionBankId: String): BaseResponse<CleanAnswerBean> = ApiService.clearAnswerSheet(sheetNo, questionBankId)

    suspend fun questionSubjectDetail(id: String): BaseResponse<QuestionSubjectDetailBean> =
        ApiService.questionSubjectDetail(id)

    /**
     * Builds SaveQuestionAnswerReq from the three arguments in the order id, answer, type.
     */
    suspend fun saveQuestionAnswer(id: String, answer: String, type: String): BaseResponse<String> =
        ApiService.saveQuestionAnswer(SaveQuestionAnswerReq(id, answer, type))

    /**
     * The wrong and collected totals both come back as a MutableList of the same
     * WrongQuestionTotalBean type.
     */
    suspend fun wrongQuestionList(): BaseResponse<MutableList<WrongQuestionTotalBean>> =
        ApiService.wrongQuestionList()

    suspend fun collectQuestionList(): BaseResponse<MutableList<WrongQuestionTotalBean>> =
        ApiService.collectQuestionList()

    suspend fun collectListByQuestionId(id: String): BaseResponse<SubjectListBean> =
        ApiService.collectListByQuestionId(id)

    /**
     * In the wrong and collect groups sheetNo is nullable and is passed to the service as is, null
     * included, whereas answerSheet above requires a non-null sheet number.
     */
    suspend fun wrongAnswerSheet(sheetNo: String?): BaseResponse<AnswerSheetBean> =
        ApiService.wrongAnswerSheet(sheetNo)

    suspend fun clearWrongAnswerSheet(sheetNo: String?): BaseResponse<String> =
        ApiService.clearWrongAnswerSheet(sheetNo)

    suspend fun collectAnswerSheet(sheetNo: String?): BaseResponse<AnswerSheetBean> =
        ApiService.collectAnswerSheet(sheetNo)

    suspend fun clearCollectAnswerSheet(sheetNo: String?): BaseResponse<String> =
        ApiService.clearCollectAnswerSheet(sheetNo)

    suspend fun wrongListByQuestionId(id: String): BaseResponse<SubjectListBean> =
        ApiService.wrongListByQuestionId(id)

    suspend fun questionWrongDetail(id: String): BaseResponse<QuestionSubjectDetailBean> =
        ApiService.questionWrongDetail(id)

    /**
     * The wrong and collected saves share SaveCollectQuestionAnswerReq, built from id and answer
     * only, with no type.
     */
    suspend fun saveWrongQuestionAnswer(id: String, answer: String): BaseResponse<String> =
        ApiService.saveWrongQuestionAnswer(SaveCollectQuestionAnswerReq(id, answer))

    suspend fun questionCollectDetail(id: String): BaseResponse<QuestionSubjectDetailBean> =
        ApiService.questionCollectDetail(id)

    suspend fun saveCollectQuestionAnswer(id: String, answer: String): BaseResponse<String> =
        ApiService.saveCollectQuestionAnswer(SaveCollectQuestionAnswerReq(id, answer))

    suspend fun deleteWrongQuestion(id: String): BaseResponse<String> =
        ApiService.deleteWrongQuestion(id)

    /**
     * A single call that takes only an id, with no flag saying which way to switch; the result
     * payload is a String.
     */
    suspend fun collectQuestionOrNot(id: String): BaseResponse<String> =
        ApiService.collectQuestionOrNot(id)
}
