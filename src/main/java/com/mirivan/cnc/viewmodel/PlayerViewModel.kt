/*
 * Backs the course player: LiveData for the current media state and item, plus signals and flags
 * that screen bindings can observe. Two repository requests go through sendBaseResponseRequest,
 * and each stores its Message in a private LiveData. Each request then attaches a SimpleObserver
 * that removes itself after its first callback, so one call gets one answer. Only loadUnlockList
 * calls requestScope.show before its request.
 */
package com.mirivan.cnc.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.media.MediaWrapper
import app.media.MusicItem
import com.melbelix.baselib.bean.SaveMemberChapterReq
import com.melbelix.baselib.bean.res.UnlockListBean
import com.melbelix.baselib.network.Message
import com.melbelix.baselib.network.SimpleObserver
import com.melbelix.baselib.network.repository.CourseRepository
import com.melbelix.baselib.viewModel.BaseRvViewModel
import lib.binding.ObservableFlag
import lib.binding.ObservableSignal

class PlayerViewModel : BaseRvViewModel<CourseRepository>() {
    private val unlockListMessage = MutableLiveData<Message<List<UnlockListBean>>>()
    private val chapterMessage = MutableLiveData<Message<String>>()

    val playerState: MutableLiveData<MediaWrapper> = MutableLiveData() //播放信息
    val playerInfo: MutableLiveData<MusicItem> = MutableLiveData() //播放信息

    val chapterSignal = ObservableSignal()

    val unlockSignal = ObservableSignal()

    val chapterSignalRef = ObservableSignal()

    val videoPlayer = ObservableFlag()

    val audioPlayer = ObservableFlag()

    val subtitlePlayer = ObservableFlag()

    val downloadTask = ObservableFlag()

    val uploadTask = ObservableFlag()

    val syncTask = ObservableFlag()

    /**
     * Only videoPlayer is set at start; the other flags are left untouched here.
     */
    init {
        videoPlayer.set(true)

    }

    /**
     * Loads the unlock list for id and type and hands a non-null list to call. requestScope is
     * shown before the request and dismissed on success as well.
     */
    fun loadUnlockList(owner: LifecycleOwner, context: Context, id: String,type :String, call: (List<UnlockListBean>) -> Unit) {
        requestScope.show(context)
        sendBaseResponseRequest({
            mRepository.getUnlockList(id,type)
        }, {
            // Earlier observers are not cleared here; instead, each observer removes itself inside
            // its own callback.
            unlockListMessage.value = it
            unlockListMessage.observe(
                owner,
                object : SimpleObserver<List<UnlockListBean>> {
                    override fun onSuccess(list: List<UnlockListBean>?) {
                        list?.let { call(it) }
                        requestScope.dismiss()
                        // Removing this observer after one delivery stops it from firing again
                        // when a later call sets a new value on the same LiveData.
                        unlockListMessage.removeObserver(this)
                    }

                    // A failed request dismisses the loader and never invokes call.
                    override fun onFail(code: Int, message: String?) {
                        requestScope.dismiss()
                        unlockListMessage.removeObserver(this)
                    }
                }
            )
        })
    }

    /**
     * Saves the member chapter and runs call only when the returned String is non-null. Both
     * outcomes detach the observer after one delivery.
     */
    fun saveMemberChapter(owner: LifecycleOwner,saveMemberChapterReq: SaveMemberChapterReq,call:()->Unit){
        requestScope.dismiss()
        sendBaseResponseRequest({
            mRepository.saveMemberChapter(saveMemberChapterReq)
        }, {
            chapterMessage.value = it
            chapterMessage.observe(
                owner,
                object : SimpleObserver<String> {
                    override fun onSuccess(value: String?) {
                        value?.let { call() }
                        chapterMessage.removeObserver(this)
                    }

                    override fun onFail(code: Int, message: String?) {
                        chapterMessage.removeObserver(this)
                    }
                }
            )
        })
    }

}
