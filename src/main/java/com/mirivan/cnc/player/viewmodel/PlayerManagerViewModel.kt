/*
 * Declares three LiveData holders for a player screen to observe, each wrapping a Message around
 * an unlock list, a video-get result or a media result; this class body adds no code that sets
 * them.
 */
package com.mirivan.cnc.player.viewmodel

import androidx.lifecycle.MutableLiveData

import com.melbelix.baselib.bean.MediaBean
import com.melbelix.baselib.bean.res.UnlockListBean
import com.melbelix.baselib.bean.res.VideoGetBean
import com.melbelix.baselib.network.Message
import com.melbelix.baselib.network.repository.MediaRepository
import com.melbelix.baselib.viewModel.BaseRvViewModel

class PlayerManagerViewModel : BaseRvViewModel<MediaRepository>() {

    val unlockListLiveData = MutableLiveData<Message<List<UnlockListBean>>>()
    val videoGetLiveData = MutableLiveData<Message<VideoGetBean>>()
    val mediaLiveData = MutableLiveData<Message<MediaBean>>()

}
