/*
 * Loads laboratory content lists from the repository for a caller that supplies a lifecycle owner
 * and a callback. Each load shows requestScope and runs the repository call through
 * sendBaseResponseRequest. It then stores the resulting Message in one of two LiveData fields and
 * attaches a one-shot observer. On success or failure, that observer passes non-null data to the
 * callback, dismisses requestScope and detaches itself from the same LiveData.
 */
package com.mirivan.cnc.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.melbelix.baselib.bean.res.CeContentsList
import com.melbelix.baselib.network.Message
import com.melbelix.baselib.network.SimpleObserver
import com.melbelix.baselib.network.repository.LaboratoryRepository
import com.melbelix.baselib.viewModel.BaseRvViewModel

class LaboratoryViewModel : BaseRvViewModel<LaboratoryRepository>() {

    val contentListLiveData = MutableLiveData<Message<CeContentsList>>()
    fun loadContentList(owner: LifecycleOwner,context: Context,page:Int,pageSize:Int,typeId:Int,call:(data: CeContentsList)->Unit){
        requestScope.show(context)
        sendBaseResponseRequest({
            mRepository.ceContentListAll(page,pageSize,typeId)
        },{
            // The value is set before observe is called, so the new observer gets this latest
            // Message once owner is active, because LiveData delivers its current value to newly
            // added observers.
            contentListLiveData.value = it
            contentListLiveData.observe(owner, ContentListObserver(this,call))
        })
    }

    class ContentListObserver(val viewModel: LaboratoryViewModel, val call:(data: CeContentsList)->Unit) : SimpleObserver<CeContentsList> {
        override fun onSuccess(data: CeContentsList?) {
            // Null data skips the callback, but requestScope is still dismissed and the observer
            // still detached below.
            data?.apply {
                call(this)
            }
            viewModel.requestScope.dismiss()
            viewModel.contentListLiveData.removeObserver(this)
        }

        override fun onFail(code: Int, msg: String?) {
            viewModel.requestScope.dismiss()
            viewModel.contentListLiveData.removeObserver(this)
        }
    }

    val contentListTabLiveData = MutableLiveData<Message<CeContentsList>>()
    fun loadContentListTab(owner: LifecycleOwner,context: Context,page:Int,limit:Int,typeId:Int,call: (data: CeContentsList) -> Unit){
        requestScope.show(context)
        sendBaseResponseRequest({
            // Same flow as loadContentList, but it calls ceContentList with named page, size and
            // type arguments and uses contentListTabLiveData.
            mRepository.ceContentList(pageNum = page, pageSize = limit, type = typeId)
        },{
            contentListTabLiveData.value = it
            contentListTabLiveData.observe(owner, ContentListTabObserver(this,call))
        })
    }
    class ContentListTabObserver(val viewModel: LaboratoryViewModel, val call:(data: CeContentsList)->Unit) : SimpleObserver<CeContentsList> {
        override fun onSuccess(data: CeContentsList?) {
            data?.apply {
                call(this)
            }
            viewModel.requestScope.dismiss()
            viewModel.contentListTabLiveData.removeObserver(this)
        }

        override fun onFail(code: Int, msg: String?) {
            viewModel.requestScope.dismiss()
            viewModel.contentListTabLiveData.removeObserver(this)
        }
    }
}
