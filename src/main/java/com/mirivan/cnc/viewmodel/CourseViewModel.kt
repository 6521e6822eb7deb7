/*
 * Holds the UI state and network calls for course screens: visibility flags and colours seeded in
 * init, course detail, test paper, study record and public course list requests, and sharing of
 * the current course. Each request method shows requestScope (majorCourseDetail only when asked),
 * sends the call through mRepository, stores the resulting Message in its own LiveData, then
 * attaches a one-shot observer to that LiveData. The observer runs the caller's lambda on success,
 * and in either outcome removes itself and hides requestScope. shareCourse reads the share fields
 * of currentCourse, so that value must be set before sharing.
 */
package com.mirivan.cnc.viewmodel

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.util.FormatUtils
import app.utils.ToastUtils
import app.bridge.SpUtils
import app.wechat.share.ShareData
import app.wechat.share.WebpageShareHandler
import com.mirivan.cnc.R
import com.melbelix.baselib.bean.SaveTestPagerReq
import com.melbelix.baselib.bean.res.ChaptersGetBean
import com.melbelix.baselib.bean.res.ClassTeacherBean
import com.melbelix.baselib.bean.res.CoursePublicsListBean
import com.melbelix.baselib.bean.res.CourseWareBean
import com.melbelix.baselib.bean.res.TestPaperBean
import com.melbelix.baselib.bean.res.TrainingCampsBean
import com.melbelix.baselib.bean.res.VideoGetBean
import com.melbelix.baselib.network.BaseResponse
import com.melbelix.baselib.network.Message
import com.melbelix.baselib.network.SimpleObserver
import com.melbelix.baselib.network.repository.CourseRepository
import com.melbelix.baselib.viewModel.BaseRvViewModel
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import kotlinx.coroutines.delay

/**
 * Repository calls go through mRepository, which the CourseRepository type argument of
 * BaseRvViewModel fixes to that repository.
 */
class CourseViewModel : BaseRvViewModel<CourseRepository>() {
    var loadingVisible = MutableLiveData<Boolean>()
    var emptyVisible = MutableLiveData<Boolean>()
    var buyVisible = MutableLiveData<Boolean>()
    var trialVisible = MutableLiveData<Boolean>()
    val courseDetailResult = MutableLiveData<Message<TrainingCampsBean>>()
    val majorCourseDetailResult = MutableLiveData<Message<BaseResponse<TrainingCampsBean>>>()
    val chooseCourseDetailResult = MutableLiveData<Message<BaseResponse<TrainingCampsBean>>>()
    val courseWareResult = MutableLiveData<Message<CourseWareBean>>()
    /**
     * Private holders like this one only relay a single response to its one-shot observer; callers
     * receive the data through their lambda instead of observing these fields.
     */
    private val testPaperResult = MutableLiveData<Message<TestPaperBean>>()
    private val saveTestPagerResult = MutableLiveData<Message<Boolean>>()
    val classTeacherResult = MutableLiveData<Message<ClassTeacherBean>>()
    val chaptersResult = MutableLiveData<Message<ChaptersGetBean>>()
    val videoResult = MutableLiveData<Message<VideoGetBean>>()
    private val coursePublicsResult = MutableLiveData<Message<CoursePublicsListBean>>()
    private val saveRecordResult = MutableLiveData<Message<String>>()

    /**
     * 传递当前的课程信息
     */
    val currentCourse = MutableLiveData<TrainingCampsBean>()

    var courseTitle = MutableLiveData<String?>()
    var shareTitle = MutableLiveData<String?>()
    var placeholderColor = MutableLiveData<String>()
    var placeholderTextColor = MutableLiveData<String>()
    var shareEnabled = MutableLiveData<Boolean?>()

    private val messageResult = MutableLiveData<Message<String?>>()
    /**
     * chooseCourseDetail and majorCourseDetail pass whatever this holds, including null, to
     * requestScope.show and to their toasts, so the screen should set it before calling them.
     */
    var activity: Activity? = null

    init {
        loadingVisible.value = true
        emptyVisible.value = false
        // buyVisible and trialVisible are opposite readings of the same stored "has_buy" flag;
        // with nothing stored the default false shows the trial entry and hides the buy entry.
        buyVisible.value = SpUtils.getBoolean("has_buy", false)
        trialVisible.value = !SpUtils.getBoolean("has_buy", false)
        // Both placeholder colours start as the same grey until a screen overrides them.
        placeholderColor.value = "#B7B7B7"
        placeholderTextColor.value = "#B7B7B7"
    }

    fun testPaper(owner: LifecycleOwner, context: Context, id: String, call: (TestPaperBean) -> Unit) {
        doUILaunch {
            // The indicator is shown before the delay, so it also covers the wait.
            requestScope.show(context)
            // 等待 1.5 秒后再请求试卷
            delay(1500)
            // The Message is stored first and the observer added afterwards; LiveData hands the
            // stored value to a new observer once owner is at least STARTED, so an inactive owner
            // postpones the callback until it becomes active.
            sendBaseResponseRequest({ mRepository.testPaper(id) }) { resultMsg: Message<TestPaperBean> ->
                testPaperResult.value = resultMsg
                // This observer removes itself once it has handled the result, so a later value
                // set on testPaperResult does not reach it.
                testPaperResult.observe(
                    owner,
                    object : SimpleObserver<TestPaperBean> {
                        override fun onSuccess(t: TestPaperBean?) {
                            // A null payload skips the caller's lambda but still removes the
                            // observer and hides the indicator.
                            if (t != null) {
                                call(t)
                            }
                            testPaperResult.removeObserver(this)
                            requestScope.hide()
                        }

                        override fun onFail(code: Int, msg: String?) {
                            testPaperResult.removeObserver(this)
                            requestScope.hide()
                        }
                    })
            }

        }
    }

    /**
     * Same one-shot pattern as testPaper but sent at once, with no delay and no coroutine launch.
     */
    fun saveTestPager(owner: LifecycleOwner, context: Context, saveTestPagerReq: List<SaveTestPagerReq>, call: (b: Boolean) -> Unit) {
        requestScope.show(context)
        sendBaseResponseRequest(
            { mRepository.saveTestPager(saveTestPagerReq) }) { resultMsg: Message<Boolean> ->
            saveTestPagerResult.value = resultMsg
            saveTestPagerResult.observe(owner, object : SimpleObserver<Boolean> {
                override fun onSuccess(t: Boolean?) {
                    if (t != null) {
                        call(t)
                    }
                    saveTestPagerResult.removeObserver(this)
                    requestScope.hide()
                }

                override fun onFail(code: Int, msg: String?) {
                    saveTestPagerResult.removeObserver(this)
                    requestScope.hide()
                }
            })
        }
    }

    fun chooseCourseDetail(owner: LifecycleOwner, id: String, call: (TrainingCampsBean) -> Unit) {
        requestScope.show(activity)
        // Unlike the sendBaseResponseRequest calls, this result keeps the BaseResponse wrapper, so
        // success is checked twice: once by the observer's onSuccess/onFail split and again by
        // isSuccess on the payload.
        sendRequest({ mRepository.chooseCourseDetail(id) }) { resultMsg: Message<BaseResponse<TrainingCampsBean>> ->
            chooseCourseDetailResult.value = resultMsg
            chooseCourseDetailResult.observe(owner, object : SimpleObserver<BaseResponse<TrainingCampsBean>> {
                override fun onSuccess(t: BaseResponse<TrainingCampsBean>?) {
                    if (t != null) {
                        if (t.isSuccess()) {
                            call(t.data())
                        } else {
                            // When the server answers but isSuccess is false, the server message
                            // is toasted and the caller's lambda is not run.
                            ToastUtils.showToast(activity, t.msg())
                        }
                    }
                    chooseCourseDetailResult.removeObserver(this)
                    requestScope.hide()
                }

                override fun onFail(code: Int, msg: String?) {
                    chooseCourseDetailResult.removeObserver(this)
                    requestScope.hide()
                }
            })
        }
    }

    fun majorCourseDetail(owner: LifecycleOwner, id: String, isLoader: Boolean?, call: (TrainingCampsBean) -> Unit) {
        // isLoader is nullable; only true shows the indicator, while the hide call at the end
        // still runs in every outcome.
        if (isLoader == true) {
            requestScope.show(activity)
        }
        sendRequest({ mRepository.majorCourseDetail(id) }) { resultMsg: Message<BaseResponse<TrainingCampsBean>> ->
            majorCourseDetailResult.value = resultMsg
            majorCourseDetailResult.observe(owner, object : SimpleObserver<BaseResponse<TrainingCampsBean>> {
                override fun onSuccess(t: BaseResponse<TrainingCampsBean>?) {
                    if (t != null) {
                        if (t.isSuccess()) {
                            call(t.data())
                        } else {
                            ToastUtils.showToast(activity, t.msg())
                        }
                    }
                    majorCourseDetailResult.removeObserver(this)
                    requestScope.hide()
                }

                override fun onFail(code: Int, msg: String?) {
                    majorCourseDetailResult.removeObserver(this)
                    requestScope.hide()
                }
            })
        }
    }

    fun saveMemberCourseRecord(owner: LifecycleOwner, context: Context, courseId: String, chapterId: String, call: () -> Unit) {
        requestScope.show(context)
        // The record is keyed by both courseId and chapterId, forwarded unchanged to the
        // repository.
        sendBaseResponseRequest({ mRepository.saveMemberCourseRecord(courseId, chapterId) }) { resultMsg: Message<String> ->
            saveRecordResult.value = resultMsg
            saveRecordResult.observe(owner, object : SimpleObserver<String> {
                override fun onSuccess(t: String?) {
                    if (t != null) {
                        // The lambda takes no argument; the returned string only decides whether
                        // it runs.
                        call()
                    }
                    requestScope.hide()
                    saveRecordResult.removeObserver(this)
                }

                override fun onFail(code: Int, msg: String?) {
                    requestScope.hide()
                    saveRecordResult.removeObserver(this)
                }
            })
        }
    }

    fun coursePublics(
            owner: LifecycleOwner,
            context: Context,
            pageNum: Int,
            pageSize: Int,
            statusList: String,
            startTimeSort: String,
            call: (coursePublicsListBean: CoursePublicsListBean) -> Unit
    ) {
        requestScope.show(context)
        // Paging and sort arguments go to the repository as given; the whole CoursePublicsListBean
        // is handed to the lambda.
        sendBaseResponseRequest({ mRepository.coursePublics(pageNum, pageSize, statusList, startTimeSort) }) { resultMsg: Message<CoursePublicsListBean> ->
            coursePublicsResult.value = resultMsg
            coursePublicsResult.observe(owner, object : SimpleObserver<CoursePublicsListBean> {
                override fun onSuccess(t: CoursePublicsListBean?) {
                    if (t != null) {
                        call(t)
                    }
                    coursePublicsResult.removeObserver(this)
                    requestScope.hide()
                }

                override fun onFail(code: Int, msg: String?) {
                    coursePublicsResult.removeObserver(this)
                    requestScope.hide()
                }
            })
        }
    }

    /**
     * 分享当前课程，没有封面地址时使用默认图片
     */
    fun shareCourse(scene: Int, context: Activity, callBack: (Boolean) -> Unit) {
        // A null currentCourse makes title, content and targetUrl null, which later become empty
        // strings in the ShareData.
        val courseInfo = currentCourse.value
        val title = courseInfo?.shareTitle
        val content = courseInfo?.shareRemark
        val targetUrl = courseInfo?.shareUrl

        val handler = WebpageShareHandler(scene)
        val noCover = FormatUtils.isNull(courseInfo?.shareCoverUrl)
        if (noCover) {
            // With no cover address the bundled image is decoded synchronously, so callBack runs
            // on the caller's thread before shareCourse returns.
            val bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.share_cover)
            callBack(shareWithBitmap(context, title ?: "", content ?: "", targetUrl ?: "", handler, bitmap))
        } else {
            // A new OkHttpClient is built for every share that downloads a cover.
            val client = OkHttpClient()
            val request = Request.Builder().url(courseInfo?.shareCoverUrl ?: "").build()
            // OkHttp runs enqueue callbacks on its own dispatcher thread; the share handler (it
            // may toast) runs on the UI thread.
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                }

                override fun onResponse(call: Call, response: Response) {
                    val bytes = response.body!!.byteStream()
                    // decodeStream returns null when the bytes are not an image, for example an
                    // error page, so the bundled cover is used in that case too.
                    val bitmap = BitmapFactory.decodeStream(bytes)
                        ?: BitmapFactory.decodeResource(context.resources, R.mipmap.share_cover)
                    context.runOnUiThread { callBack(shareWithBitmap(context, title ?: "", content ?: "", targetUrl ?: "", handler, bitmap)) }
                }
            })
        }
    }

    /**
     * Wraps the bitmap and texts in a ShareData and returns the handler's result, which
     * shareCourse passes straight to its callBack.
     */
    private fun shareWithBitmap(activity: Activity, title: String, description: String, targetUrl: String, handler: WebpageShareHandler, bitmap: Bitmap): Boolean {
        val shareData = ShareData(bitmap, title, description, targetUrl)
        return handler.share(activity, shareData)
    }
}
