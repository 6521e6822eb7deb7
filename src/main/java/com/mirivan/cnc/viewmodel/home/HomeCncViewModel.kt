/*
 * Loads home-page and member-record data through HomeRepository and hands each result to a caller
 * callback. Each fetch runs sendRequest, stores the resulting Message in a private LiveData, then
 * registers a new observer for that value under the caller's lifecycle owner. On either success or
 * failure, HomeObserver or MemberRecordObserver calls requestScope.dismiss and unregisters itself,
 * so each observer handles one outcome and does not linger across later fetches.
 */
package com.mirivan.cnc.viewmodel.home

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.bridge.SpUtils
import com.melbelix.baselib.bean.res.CourseRecordBean
import com.melbelix.baselib.bean.res.HomePageBean
import com.melbelix.baselib.network.BaseResponse
import com.melbelix.baselib.network.Message
import com.melbelix.baselib.network.SimpleObserver
import com.melbelix.baselib.network.repository.HomeRepository
import com.melbelix.baselib.viewModel.BaseRvViewModel

class HomeCncViewModel : BaseRvViewModel<HomeRepository>() {
    /**
     * Holds the raw response of the latest home request; a fresh observer is attached to it on
     * each fetch.
     */
    private val homeDataLiveData = MutableLiveData<Message<BaseResponse<HomePageBean>>>()
    private val memberRecordLiveData = MutableLiveData<Message<BaseResponse<CourseRecordBean>>>()
    /**
     * Last successful home payload, written by HomeObserver so anything observing getHomePageData
     * also receives it.
     */
    private val homePageData = MutableLiveData<HomePageBean>()

    fun getHomePageData(): MutableLiveData<HomePageBean> {
        return homePageData
    }

    fun fetchHomeData(owner: LifecycleOwner, context: Context, call: (data: HomePageBean) -> Unit) {
        requestScope.show(context)
        sendRequest({
            // Read inside the request block, so every fetch uses whatever member id is stored at
            // that moment.
            val memberId: String = SpUtils.getString("user_member_id", "")
            mRepository.home(memberId)
        }) {
            // The value is set before observe is called; LiveData hands its current value to a
            // newly registered observer once the owner is active, which is how the new observer
            // receives this result.
            homeDataLiveData.value = it
            homeDataLiveData.observe(owner, HomeObserver(this, call))
        }
    }


    fun fetchMemberRecord(
        owner: LifecycleOwner,
        context: Context,
        call: (data: CourseRecordBean) -> Unit
    ) {
        sendRequest({
            mRepository.getMemberRecord()
        }) {
            memberRecordLiveData.value = it
            memberRecordLiveData.observe(owner, MemberRecordObserver(this, call))
        }
    }


    class HomeObserver(
        val model: HomeCncViewModel,
        val callback: (data: HomePageBean) -> Unit
    ) : SimpleObserver<BaseResponse<HomePageBean>> {
        override fun onSuccess(data: BaseResponse<HomePageBean>?) {
            data?.let {
                model.getHomePageData().value = it.data()
                callback(it.data())
            }
            // Runs even when the response is null, so the requestScope shown in fetchHomeData is
            // dismissed on every success path.
            model.requestScope.dismiss()
            model.homeDataLiveData.removeObserver(this)
        }

        override fun onChanged(t: Message<BaseResponse<HomePageBean>>) {
            super.onChanged(t)
        }

        override fun onFail(code: Int, msg: String?) {
            model.requestScope.dismiss()
            model.homeDataLiveData.removeObserver(this)
        }

        override fun onFinish() {
            super.onFinish()
        }
    }

    class MemberRecordObserver(
        val model: HomeCncViewModel,
        val callback: (data: CourseRecordBean) -> Unit
    ) : SimpleObserver<BaseResponse<CourseRecordBean>> {
        override fun onSuccess(data: BaseResponse<CourseRecordBean>?) {
            data?.let {
                callback(it.data())
            }
            model.requestScope.dismiss()
            model.memberRecordLiveData.removeObserver(this)
        }

        override fun onChanged(t: Message<BaseResponse<CourseRecordBean>>) {
            super.onChanged(t)
        }

        override fun onFail(code: Int, msg: String?) {
            model.requestScope.dismiss()
            model.memberRecordLiveData.removeObserver(this)
        }

        override fun onFinish() {
            super.onFinish()
        }
    }

}
