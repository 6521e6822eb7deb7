/*
 * Wraps the question-bank requests of the repository so that each screen gets one callback per
 * call. Every method sends a repository request through sendRequest, stores the returned Message
 * in a LiveData used only by that endpoint, and attaches a one-shot SimpleObserver bound to the
 * caller's LifecycleOwner. The observer passes the data to the caller's lambda when the response
 * reports success, shows the response msg as a toast when it does not, and removes itself after
 * either onSuccess or onFail. Methods that call requestScope.show also call requestScope.dismiss
 * in both outcomes. The three list requests also set empty and loaded flags in public LiveData
 * that views can bind to.
 */
package com.mirivan.cnc.viewmodel.question

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.bridge.SpUtils
import app.util.FormatUtils
import app.utils.ToastUtils
import com.melbelix.baselib.bean.SubjectListBean
import com.melbelix.baselib.bean.res.AnswerSheetBean
import com.melbelix.baselib.bean.res.CleanAnswerBean
import com.melbelix.baselib.bean.res.QuestionBankListBean
import com.melbelix.baselib.bean.res.QuestionSubjectDetailBean
import com.melbelix.baselib.bean.res.WrongQuestionTotalBean
import com.melbelix.baselib.network.BaseResponse
import com.melbelix.baselib.network.Message
import com.melbelix.baselib.network.SimpleObserver
import com.melbelix.baselib.network.repository.QuestionRepository
import com.melbelix.baselib.viewModel.BaseRvViewModel

/**
 * mRepository, sendRequest and requestScope are not declared here and come from BaseRvViewModel.
 * Each endpoint has its own private result LiveData, so an observer added by one method is never
 * notified by another method's response.
 */
class QuestionBankViewModel : BaseRvViewModel<QuestionRepository>()  {


    //获取问题库列表网络返回数据
    private val questionBankListResult =
        MutableLiveData<Message<BaseResponse<QuestionBankListBean>>>()

    //分题详情返回数据
    val subjectDetailResult =
        MutableLiveData<Message<BaseResponse<QuestionSubjectDetailBean>>>()

    //我的错题列表返回数据
    private val wrongQuestionListResult =
        MutableLiveData<Message<BaseResponse<List<WrongQuestionTotalBean>>>>()

    //我的收藏列表返回数据
    private val collectQuestionListResult =
        MutableLiveData<Message<BaseResponse<List<WrongQuestionTotalBean>>>>()

    //取消或者收藏题目返回数据
    private val collectQuestionOrNotResult =
        MutableLiveData<Message<BaseResponse<String>>>()
    //保存题目返回数据
    private val saveQuestionAnswerResult =
        MutableLiveData<Message<BaseResponse<String>>>()
    //答题卡返回数据
    private val answerSheetResult =
        MutableLiveData<Message<BaseResponse<AnswerSheetBean>>>()
    //清除答题卡答案返回数据
    private val clearAnswerSheetResult =
        MutableLiveData<Message<BaseResponse<CleanAnswerBean>>>()
    //我的收藏详情返回数据
    val collectDetailResult =
        MutableLiveData<Message<BaseResponse<QuestionSubjectDetailBean>>>()
    //我的收藏保存答案返回数据
    private val saveCollectQuestionAnswerResult =
        MutableLiveData<Message<BaseResponse<String>>>()
    //我的收藏答题卡返回数据
    private val collectAnswerSheetResult =
        MutableLiveData<Message<BaseResponse<AnswerSheetBean>>>()
    //删除收藏返回数据
    val stringResult =
        MutableLiveData<Message<BaseResponse<String>>>()
    //我的错题详情返回数据
    val wrongDetailResult =
        MutableLiveData<Message<BaseResponse<QuestionSubjectDetailBean>>>()
    //我的错题保存答案返回数据
    private val saveWrongQuestionAnswerResult =
        MutableLiveData<Message<BaseResponse<String>>>()
    //我的错题答题卡返回数据
    private val wrongAnswerSheetResult =
        MutableLiveData<Message<BaseResponse<AnswerSheetBean>>>()
    //删除错题返回数据
    val stringResult2 =
        MutableLiveData<Message<BaseResponse<String>>>()
    //删除错题数据返回数据
    private val deleteWrongQuestionResult =
        MutableLiveData<Message<BaseResponse<String>>>()
    //练习分题列表返回数据
    private val subjectListResult =
        MutableLiveData<Message<BaseResponse<SubjectListBean>>>()
    //我的错题分题列表返回数据
    private val wrongListByQuestionIdResult =
        MutableLiveData<Message<BaseResponse<SubjectListBean>>>()
    //我的收藏分题列表返回数据
    private val collectListByQuestionIdResult =
        MutableLiveData<Message<BaseResponse<SubjectListBean>>>()
    //初始度问题库
    val isFirstOpenQuestionBank =
        MutableLiveData<Boolean>(SpUtils.getBoolean("is_first_open_question_bank",true))

    //问题库列表是否为空
    val questionBankEmpty =
        MutableLiveData(false)
    /**
     * Starts as loaded and not empty before any request. getQuestionBankList always sets this
     * together with questionBankEmpty, to opposite values: either empty=true and loaded=false, or
     * empty=false and loaded=true.
     */
    val questionBankLoaded =
        MutableLiveData(true)

    //错题本列表是否为空
    val wrongQuestionEmpty =
        MutableLiveData(false)
    /**
     * wrongQuestionList sets this together with wrongQuestionEmpty, following the same
     * opposite-value rule as the bank-list pair.
     */
    val wrongQuestionLoaded =
        MutableLiveData(true)

    //收藏列表是否为空
    val collectListEmpty =
        MutableLiveData(false)
    /**
     * collectQuestionList sets this together with collectListEmpty, following the same
     * opposite-value rule.
     */
    val collectListLoaded =
        MutableLiveData(true)

    /**
     * 获取问题库列表
     */
    fun getQuestionBankList(
        owner: LifecycleOwner, context: Context, call: (QuestionBankListBean) -> Unit
    ) {
        // Shown before the request goes out. Once the sendRequest callback runs, both onSuccess
        // and onFail below reach requestScope.dismiss.
        requestScope.show(context)
        // The first lambda makes the repository call. The second lambda receives the resulting
        // Message as it.
        sendRequest({
            mRepository.getQuestionBankList()
        }) {
            // Assigning value is LiveData.setValue, which must run on the main thread. It has to
            // come before observe so that the newly added observer is dispatched this message. If
            // the owner is not at least STARTED, delivery waits until it is.
            questionBankListResult.value = it
            // The observer is created for each request, not once for the view model, because it
            // captures this call's context and call lambda.
            questionBankListResult.observe(owner, object :
                SimpleObserver<BaseResponse<QuestionBankListBean>> {
                override fun onSuccess(t: BaseResponse<QuestionBankListBean>?) {
                    // When FormatUtils.isNull accepts t, the list is flagged empty and not loaded,
                    // and call is skipped. A response that fails isSuccess leaves both flags at
                    // their previous values and only toasts its msg.
                    if (FormatUtils.isNull(t)){
                        questionBankEmpty.value = true
                        questionBankLoaded.value = false
                    }else{
                        t?.let {
                            if (it.isSuccess()){
                                questionBankEmpty.value = false
                                questionBankLoaded.value = true
                                // For example, a success response sets empty=false and loaded=true
                                // first, so both flags are already updated when call receives
                                // data().
                                call(it.data())
                            }else{
                                ToastUtils.showToast(context, it.msg())
                            }
                        }
                    }
                    requestScope.dismiss()
                    // Removing the observer makes it one-shot. Without this, the next
                    // getQuestionBankList would also notify this old observer, which would run the
                    // previous call lambda and dismiss requestScope a second time.
                    questionBankListResult.removeObserver(this)
                }

                // code and msg are ignored and no toast is shown. Only requestScope is dismissed
                // and the observer detached.
                override fun onFail(code: Int, msg: String?) {
                    requestScope.dismiss()
                    questionBankListResult.removeObserver(this)
                }
            })
        }
    }

    /**
     * 保存
     */
    fun saveCollectQuestionAnswer(
        owner: LifecycleOwner, context: Context,
        subjectId:String,
        memberAnswer:String,
        call: () -> Unit
    ) {
        // None of the three save methods call requestScope.show or dismiss, so requestScope is
        // left as it was while an answer is saved.
        sendRequest({
            // subjectId goes first and memberAnswer second. saveQuestionAnswer receives
            // memberAnswer first, so check argument positions when switching between the save
            // methods.
            mRepository.saveCollectQuestionAnswer(
                subjectId,
                memberAnswer
            )
        }) {
            saveCollectQuestionAnswerResult.value = it
            saveCollectQuestionAnswerResult.observe(owner, object :
                SimpleObserver<BaseResponse<String>> {
                override fun onSuccess(t: BaseResponse<String>?) {
                    t?.let {
                        if (it.isSuccess()){
                            // call carries no data, so success is signalled only by invoking it.
                            // When t is null, nothing runs except removing the observer.
                            call.invoke()
                        }else{
                            ToastUtils.showToast(context, it.msg())
                        }
                    }
                    saveCollectQuestionAnswerResult.removeObserver(this)
                }

                override fun onFail(code: Int, msg: String?) {
                    saveCollectQuestionAnswerResult.removeObserver(this)
                }
            })
        }
    }

    /**
     * 保存
     */
    fun saveQuestionAnswer(
        owner: LifecycleOwner, context: Context, memberAnswer:String,subjectId:String,
        questionId:String,
        call: () -> Unit
    ) {
        sendRequest({
            // memberAnswer, subjectId and questionId are forwarded in the order this method
            // receives them. Unlike the collect and wrong-question saves, this one also needs
            // questionId.
            mRepository.saveQuestionAnswer(
                memberAnswer, subjectId, questionId
            )
        }) {
            saveQuestionAnswerResult.value = it
            saveQuestionAnswerResult.observe(owner, object :
                SimpleObserver<BaseResponse<String>> {
                override fun onSuccess(t: BaseResponse<String>?) {
                    t?.let {
                        if (it.isSuccess()){
                            call.invoke()
                        }else{
                            ToastUtils.showToast(context, it.msg())
                        }
                    }
                    saveQuestionAnswerResult.removeObserver(this)
                }

                override fun onFail(code: Int, msg: String?) {
                    saveQuestionAnswerResult.removeObserver(this)
                }
            })
        }
    }

    /**
     * 保存
     */
    fun saveWrongQuestionAnswer(
        owner: LifecycleOwner, context: Context,
        subjectId:String,
        memberAnswer:String,
        call: () -> Unit
    ) {
        sendRequest({
            // The order matches saveCollectQuestionAnswer: subjectId first, memberAnswer second.
            mRepository.saveWrongQuestionAnswer(subjectId, memberAnswer)
        }) {
            saveWrongQuestionAnswerResult.value = it
            saveWrongQuestionAnswerResult.observe(owner, object :
                SimpleObserver<BaseResponse<String>> {
                override fun onSuccess(t: BaseResponse<String>?) {
                    t?.let {
                        if (it.isSuccess()){
                            call.invoke()
                        }else{
                            ToastUtils.showToast(context, it.msg())
                        }
                    }
                    saveWrongQuestionAnswerResult.removeObserver(this)
                }

                override fun onFail(code: Int, msg: String?) {
                    saveWrongQuestionAnswerResult.removeObserver(this)
                }
            })
        }
    }

    /**
     * 分题列表
     */
    fun subjectList(
        owner: LifecycleOwner, context: Context, questionId:String, call: (SubjectListBean) -> Unit
    ) {
        // Fetch methods from here on show requestScope before sending. Their observers dismiss it
        // in both onSuccess and onFail, just before detaching.
        requestScope.show(context)
        sendRequest({
            mRepository.subjectList(
                questionId
            )
        }) {
            subjectListResult.value = it
            subjectListResult.observe(owner, object :
                SimpleObserver<BaseResponse<SubjectListBean>> {
                override fun onSuccess(t: BaseResponse<SubjectListBean>?) {
                    t?.let {
                        if (it.isSuccess()){
                            // data() is handed straight to call. When t is null, neither call nor
                            // the toast runs, and only the dismiss and detach below happen.
                            call(it.data())
                        }else{
                            ToastUtils.showToast(context,it.msg())
                        }
                    }
                    requestScope.dismiss()
                    subjectListResult.removeObserver(this)
                }

                override fun onFail(code: Int, msg: String?) {
                    requestScope.dismiss()
                    subjectListResult.removeObserver(this)
                }
            })
        }
    }

    /**
     * 我的错题答题卡
     */
    fun wrongAnswerSheet(
        owner: LifecycleOwner, context: Context, questionId:String, call: (AnswerSheetBean) -> Unit
    ) {
        // Uses wrongAnswerSheetResult rather than answerSheetResult or collectAnswerSheetResult.
        // This way, answer-sheet requests for the practice, wrong-question and collect screens
        // never notify each other's observers.
        requestScope.show(context)
        sendRequest({
            mRepository.wrongAnswerSheet(
                questionId
            )
        }) {
            wrongAnswerSheetResult.value = it
            wrongAnswerSheetResult.observe(owner, object :
                SimpleObserver<BaseResponse<AnswerSheetBean>> {
                override fun onSuccess(t: BaseResponse<AnswerSheetBean>?) {
                    t?.let {
                        if (it.isSuccess()){
                            call(it.data())
                        }else{
                            ToastUtils.showToast(context,it.msg())
                        }
                    }
                    requestScope.dismiss()
                    wrongAnswerSheetResult.removeObserver(this)
                }

                override fun onFail(code: Int, msg: String?) {
                    requestScope.dismiss()
                    wrongAnswerSheetResult.removeObserver(this)
                }
            })
        }
    }

    /**
     * 我的错题分题列表
     */
    fun wrongListByQuestionId(
        owner: LifecycleOwner, context: Context, questionId:String, call: (SubjectListBean) -> Unit
    ) {
        requestScope.show(context)
        sendRequest({
            mRepository.wrongListByQuestionId(
                questionId
            )
        }) {
            // Uses its own LiveData, separate from subjectListResult and
            // collectListByQuestionIdResult, even though all three carry SubjectListBean.
            wrongListByQuestionIdResult.value = it
            wrongListByQuestionIdResult.observe(owner, object :
                SimpleObserver<BaseResponse<SubjectListBean>> {
                override fun onSuccess(t: BaseResponse<SubjectListBean>?) {
                    t?.let {
                        if (it.isSuccess()){
                            call(it.data())
                        }else{
                            ToastUtils.showToast(context,it.msg())
                        }
                    }
                    requestScope.dismiss()
                    wrongListByQuestionIdResult.removeObserver(this)
                }

                override fun onFail(code: Int, msg: String?) {
                    requestScope.dismiss()
                    wrongListByQuestionIdResult.removeObserver(this)
                }
            })
        }
    }

    /**
     * 我的错题列表
     */
    fun wrongQuestionList(
        owner: LifecycleOwner, context: Context, call: (List<WrongQuestionTotalBean>) -> Unit
    ) {
        requestScope.show(context)
        sendRequest({
            mRepository.wrongQuestionList()
        }) {
            wrongQuestionListResult.value = it
            wrongQuestionListResult.observe(owner, object :
                SimpleObserver<BaseResponse<List<WrongQuestionTotalBean>>> {
                override fun onSuccess(t: BaseResponse<List<WrongQuestionTotalBean>>?) {
                    // Same rule as the bank list, applied to wrongQuestionEmpty and
                    // wrongQuestionLoaded. A response accepted by FormatUtils.isNull gives
                    // true/false and no callback. A success gives false/true and then
                    // call(data()). A failed isSuccess only toasts.
                    if (FormatUtils.isNull(t)){
                        wrongQuestionEmpty.value = true
                        wrongQuestionLoaded.value = false
                    }else{
                        t?.let {
                            if (it.isSuccess()){
                                wrongQuestionEmpty.value = false
                                wrongQuestionLoaded.value = true
                                call(it.data())
                            }else{
                                ToastUtils.showToast(context,it.msg())
                            }
                        }
                    }
                    requestScope.dismiss()
                    // Detaching here and in onFail keeps a later wrongQuestionList from re-running
                    // this call lambda.
                    wrongQuestionListResult.removeObserver(this)
                }

                override fun onFail(code: Int, msg: String?) {
                    requestScope.dismiss()
                    wrongQuestionListResult.removeObserver(this)
                }
            })
        }
    }

    /**
     * 答题卡
     */
    fun answerSheet(
        owner: LifecycleOwner, context: Context, questionId:String, call: (AnswerSheetBean) -> Unit
    ) {
        requestScope.show(context)
        sendRequest({
            mRepository.answerSheet(
                questionId
            )
        }) {
            // Set before observe for the same reason as in the other methods: the observer added
            // next must be dispatched this response.
            answerSheetResult.value = it
            answerSheetResult.observe(owner, object :
                SimpleObserver<BaseResponse<AnswerSheetBean>> {
                override fun onSuccess(t: BaseResponse<AnswerSheetBean>?) {
                    t?.let {
                        if (it.isSuccess()){
                            call(it.data())
                        }else{
                            ToastUtils.showToast(context,it.msg())
                        }
                    }
                    requestScope.dismiss()
                    answerSheetResult.removeObserver(this)
                }

                override fun onFail(code: Int, msg: String?) {
                    requestScope.dismiss()
                    answerSheetResult.removeObserver(this)
                }
            })
        }
    }

    /**
     * 清除答题卡
     */
    fun clearAnswerSheet(
        owner: LifecycleOwner, context: Context, questionId:String, type:String,
        call: (String) -> Unit
    ) {
        requestScope.show(context)
        sendRequest({
            // type is passed to the repository unchanged, together with questionId. This class
            // gives it no meaning of its own.
            mRepository.clearAnswerSheet(
                questionId, type
            )
        }) {
            clearAnswerSheetResult.value = it
            clearAnswerSheetResult.observe(owner, object :
                SimpleObserver<BaseResponse<CleanAnswerBean>> {
                override fun onSuccess(t: BaseResponse<CleanAnswerBean>?) {
                    t?.let {
                        if (it.isSuccess()){
                            // Only subjectId is taken from CleanAnswerBean and the rest of the
                            // bean is dropped. A caller that needs other fields needs this line
                            // and the call type changed together.
                            call(it.data().subjectId)
                        }else{
                            ToastUtils.showToast(context,it.msg())
                        }
                    }
                    requestScope.dismiss()
                    clearAnswerSheetResult.removeObserver(this)
                }

                override fun onFail(code: Int, msg: String?) {
                    requestScope.dismiss()
                    clearAnswerSheetResult.removeObserver(this)
                }
            })
        }
    }

    /**
     * 我的收藏答题卡
     */
    fun collectAnswerSheet(
        owner: LifecycleOwner, context: Context, questionId:String, call: (AnswerSheetBean) -> Unit
    ) {
        requestScope.show(context)
        sendRequest({
            mRepository.collectAnswerSheet(
                questionId
            )
        }) {
            // Collect answer sheets get their own LiveData, so this observer only ever sees
            // collect answer-sheet responses.
            collectAnswerSheetResult.value = it
            collectAnswerSheetResult.observe(owner, object :
                SimpleObserver<BaseResponse<AnswerSheetBean>> {
                override fun onSuccess(t: BaseResponse<AnswerSheetBean>?) {
                    t?.let {
                        if (it.isSuccess()){
                            call(it.data())
                        }else{
                            ToastUtils.showToast(context,it.msg())
                        }
                    }
                    requestScope.dismiss()
                    collectAnswerSheetResult.removeObserver(this)
                }

                override fun onFail(code: Int, msg: String?) {
                    requestScope.dismiss()
                    collectAnswerSheetResult.removeObserver(this)
                }
            })
        }
    }

    /**
     * 我的收藏分题列表
     */
    fun collectListByQuestionId(
        owner: LifecycleOwner, context: Context, questionId:String,
        call: (SubjectListBean) -> Unit
    ) {
        requestScope.show(context)
        sendRequest({
            mRepository.collectListByQuestionId(
                questionId
            )
        }) {
            // Same flow as subjectList and wrongListByQuestionId. Only the repository call and the
            // LiveData differ.
            collectListByQuestionIdResult.value = it
            collectListByQuestionIdResult.observe(owner, object :
                SimpleObserver<BaseResponse<SubjectListBean>> {
                override fun onSuccess(t: BaseResponse<SubjectListBean>?) {
                    t?.let {
                        if (it.isSuccess()){
                            call(it.data())
                        }else{
                            ToastUtils.showToast(context,it.msg())
                        }
                    }
                    requestScope.dismiss()
                    collectListByQuestionIdResult.removeObserver(this)
                }

                override fun onFail(code: Int, msg: String?) {
                    requestScope.dismiss()
                    collectListByQuestionIdResult.removeObserver(this)
                }
            })
        }
    }

    /**
     * 获取收藏列表
     */
    fun collectQuestionList(
        owner: LifecycleOwner, context: Context,
        call: (List<WrongQuestionTotalBean>) -> Unit
    ) {
        requestScope.show(context)
        sendRequest({
            mRepository.collectQuestionList()
        }) {
            collectQuestionListResult.value = it
            collectQuestionListResult.observe(owner, object :
                SimpleObserver<BaseResponse<List<WrongQuestionTotalBean>>> {
                override fun onSuccess(t: BaseResponse<List<WrongQuestionTotalBean>>?) {
                    // The flags work like the other two list methods, on collectListEmpty and
                    // collectListLoaded. For example, a null-like response sets true/false and
                    // call is not invoked.
                    if (FormatUtils.isNull(t)){
                        collectListEmpty.value = true
                        collectListLoaded.value = false
                    }else{
                        t?.let {
                            if (it.isSuccess()){
                                collectListEmpty.value = false
                                collectListLoaded.value = true
                                call(it.data())
                            }else{
                                ToastUtils.showToast(context,it.msg())
                            }
                        }
                    }
                    requestScope.dismiss()
                    // Removed on success and in onFail, so each collectQuestionList call notifies
                    // its own observer once.
                    collectQuestionListResult.removeObserver(this)
                }

                override fun onFail(code: Int, msg: String?) {
                    requestScope.dismiss()
                    collectQuestionListResult.removeObserver(this)
                }
            })
        }
    }

    /**
     * 取消收藏或则收藏
     */
    fun collectQuestionOrNot(
        owner: LifecycleOwner, context: Context,
        subjectId:String, call: () -> Unit
    ) {
        requestScope.show(context)
        sendRequest({
            // The same subjectId call serves both collecting and uncollecting, with no argument
            // saying which one is wanted. call receives no state back, so the caller must track
            // whether the subject is now collected.
            mRepository.collectQuestionOrNot(subjectId)
        }) {
            collectQuestionOrNotResult.value = it
            collectQuestionOrNotResult.observe(owner, object :
                SimpleObserver<BaseResponse<String>> {
                override fun onSuccess(t: BaseResponse<String>?) {
                    t?.let {
                        if (it.isSuccess()){
                            call.invoke()
                        }else{
                            ToastUtils.showToast(context, it.msg())
                        }
                    }
                    requestScope.dismiss()
                    // Detaching keeps a later toggle from also invoking this earlier call lambda.
                    collectQuestionOrNotResult.removeObserver(this)
                }

                override fun onFail(code: Int, msg: String?) {
                    requestScope.dismiss()
                    collectQuestionOrNotResult.removeObserver(this)
                }
            })
        }
    }

    /**
     * 删除错题
     */
    fun deleteWrongQuestion(
        owner: LifecycleOwner, context: Context, subjectId:String, call: () -> Unit
    ) {
        requestScope.show(context)
        sendRequest({
            // Only deleteWrongQuestionResult changes here. Taking the subject off any list on
            // screen is left to the call lambda, which runs only when isSuccess is true.
            mRepository.deleteWrongQuestion(
                subjectId
            )
        }) {
            deleteWrongQuestionResult.value = it
            deleteWrongQuestionResult.observe(owner, object :
                SimpleObserver<BaseResponse<String>> {
                override fun onSuccess(t: BaseResponse<String>?) {
                    t?.let {
                        if (it.isSuccess()){
                            call.invoke()
                        }else{
                            ToastUtils.showToast(context, it.msg())
                        }
                    }
                    requestScope.dismiss()
                    deleteWrongQuestionResult.removeObserver(this)
                }

                override fun onFail(code: Int, msg: String?) {
                    requestScope.dismiss()
                    // A failed delete shows no message and leaves the caller's list untouched,
                    // since call is not invoked.
                    deleteWrongQuestionResult.removeObserver(this)
                }
            })
        }
    }

}
