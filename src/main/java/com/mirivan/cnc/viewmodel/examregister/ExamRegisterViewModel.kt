/*
 * Exposes four exam-registration requests (exam info, result lookup, dictionary list and exam
 * creation), and all four follow one path. Each shows the request scope, runs a repository call
 * through sendRequest, stores the delivered Message in its own private LiveData, and attaches a
 * one-shot observer tied to the caller's LifecycleOwner. The observer passes the data to the
 * caller's callback only when the status equals "SUCCESS"; otherwise it shows a toast. In every
 * branch it dismisses the scope and removes itself.
 */
package com.mirivan.cnc.viewmodel.examregister

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.utils.ToastUtils
import com.melbelix.baselib.bean.CreateExamReq
import com.melbelix.baselib.bean.res.CreateExamBean
import com.melbelix.baselib.bean.res.DictionaryDataListBean
import com.melbelix.baselib.bean.res.ExamInfoBean
import com.melbelix.baselib.network.BaseResponse
import com.melbelix.baselib.network.Message
import com.melbelix.baselib.network.SimpleObserver
import com.melbelix.baselib.network.repository.ExamRegisterRepository
import com.melbelix.baselib.viewModel.BaseRvViewModel

class ExamRegisterViewModel : BaseRvViewModel<ExamRegisterRepository>() {
    /**
     * loading and refreshing are only set to false here; none of the request methods below change
     * them.
     */
    var loading = MutableLiveData<Boolean>()
    var refreshing = MutableLiveData<Boolean>()
    /**
     * Each request kind has its own LiveData, so a result from one method is never delivered to
     * another method's observer.
     */
    private val examInfoResult = MutableLiveData<Message<BaseResponse<ExamInfoBean>>>()
    private val achievementResult = MutableLiveData<Message<BaseResponse<String>>>()
    private val dictionaryResult = MutableLiveData<Message<BaseResponse<List<DictionaryDataListBean>>>>()
    private val createExamResult = MutableLiveData<Message<BaseResponse<CreateExamBean>>>()

    /**
     * Gives both flags a definite false value, rather than null, before any view reads them.
     */
    init {
        refreshing.value = false
        loading.value = false
    }

    /**
     * 获取考核信息
     */
    fun examInfo(owner: LifecycleOwner, context: Context, call: (ExamInfoBean) -> Unit) {
        requestScope.show(context)
        sendRequest({
            mRepository.examInfo()
        }, {
            // The value is set before observe, so the observer added next receives it as the
            // current LiveData value once the owner is at least started.
            examInfoResult.value = it
            examInfoResult.observe(owner, object : SimpleObserver<BaseResponse<ExamInfoBean>> {
                override fun onSuccess(response: BaseResponse<ExamInfoBean>?) {
                    // A null response skips both the callback and the toast, but the scope is
                    // still dismissed below.
                    if (response != null) {
                        if (response.status() == "SUCCESS") {
                            call(response.data())
                        } else {
                            //显示错误提示信息
                            ToastUtils.showToast(context, response.msg())
                        }
                    }
                    requestScope.dismiss()
                    // Every call adds a fresh observer, so removing this one after it handles a
                    // result stops it from receiving the value stored by a later call.
                    examInfoResult.removeObserver(this)
                }

                // On failure only the scope is closed; the caller's callback is not invoked and no
                // message is shown.
                override fun onFail(code: Int, msg: String?) {
                    requestScope.dismiss()
                    examInfoResult.removeObserver(this)
                }
            })
        })
    }

    /**
     * 查询报考成绩
     *
     * @param realName 真实姓名
     * @param idNo 身份证号
     */
    fun queryExamAchievement(
        owner: LifecycleOwner,
        context: Context,
        realName: String,
        idNo: String,
        call: (String) -> Unit,
    ) {
        requestScope.show(context)
        sendRequest({
            mRepository.queryExamAchievement(realName, idNo)
        }, {
            achievementResult.value = it
            achievementResult.observe(owner, object : SimpleObserver<BaseResponse<String>> {
                override fun onSuccess(response: BaseResponse<String>?) {
                    if (response != null) {
                        if (response.status() == "SUCCESS") {
                            // For example, a status of "SUCCESS" hands data() to the callback,
                            // while any other status shows a toast with msg().
                            call(response.data())
                        } else {
                            ToastUtils.showToast(context, response.msg())
                        }
                    }
                    requestScope.dismiss()
                    achievementResult.removeObserver(this)
                }

                override fun onFail(code: Int, msg: String?) {
                    requestScope.dismiss()
                    achievementResult.removeObserver(this)
                }
            })
        })
    }

    /**
     * 获取数据字典列表
     *
     * @param dictType 字典类型
     */
    fun dictionaryDataList(
        owner: LifecycleOwner,
        context: Context,
        dictType: String,
        call: (List<DictionaryDataListBean>) -> Unit,
    ) {
        requestScope.show(context)
        sendRequest({
            mRepository.dictionaryDataList(dictType)
        }, {
            dictionaryResult.value = it
            dictionaryResult.observe(owner, object : SimpleObserver<BaseResponse<List<DictionaryDataListBean>>> {
                override fun onSuccess(response: BaseResponse<List<DictionaryDataListBean>>?) {
                    if (response != null) {
                        if (response.status() == "SUCCESS") {
                            // The list is passed to the callback exactly as returned for the
                            // requested dictType.
                            call(response.data())
                        } else {
                            ToastUtils.showToast(context, response.msg())
                        }
                    }
                    requestScope.dismiss()
                    dictionaryResult.removeObserver(this)
                }

                override fun onFail(code: Int, msg: String?) {
                    requestScope.dismiss()
                    dictionaryResult.removeObserver(this)
                }
            })
        })
    }

    /**
     * 创建报名考试
     *
     * @param createExamReq 考试报名请求
     */
    fun createExam(
        owner: LifecycleOwner,
        context: Context,
        createExamReq: CreateExamReq,
        call: (CreateExamBean) -> Unit,
    ) {
        requestScope.show(context)
        sendRequest({
            mRepository.createExam(createExamReq)
        }, {
            createExamResult.value = it
            createExamResult.observe(owner, object : SimpleObserver<BaseResponse<CreateExamBean>> {
                override fun onSuccess(response: BaseResponse<CreateExamBean>?) {
                    // Unlike the other three methods, a null response falls into the else branch
                    // and shows a toast with response?.msg(), which is null in that case.
                    if (response != null && response.status() == "SUCCESS") {
                        call(response.data())
                    } else {
                        ToastUtils.showToast(context, response?.msg())
                    }
                    requestScope.dismiss()
                    createExamResult.removeObserver(this)
                }

                override fun onFail(code: Int, msg: String?) {
                    requestScope.dismiss()
                    // Unlike the other methods, this failure path ignores code and msg and always
                    // shows one fixed message text.
                    ToastUtils.showToast(
                        context,
                        "\u60a8\u5df2\u7ecf\u62a5\u540d\u8fc7\u201c\u745c\u4f3d\u8425\u517b\u7ba1\u7406\u5e08\u201d\u8bc1\u4e66\u8003\u8bd5\uff0c\u8bf7\u52ff\u91cd\u590d\u62a5\u540d\u3002"
                    )
                    // The observer is removed after the toast, so the fixed message appears once
                    // per failed createExam call.
                    createExamResult.removeObserver(this)
                }
            })
        })
    }
}
