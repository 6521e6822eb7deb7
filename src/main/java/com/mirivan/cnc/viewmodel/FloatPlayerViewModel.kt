package com.mirivan.cnc.viewmodel

import androidx.lifecycle.MutableLiveData
import c.j.h_2
import c.j.j_2
import app.media.MediaWrapper
import app.media.MusicItem
import com.melbelix.baselib.bean.res.UnlockListBean
import com.melbelix.baselib.network.BaseRepository
import com.melbelix.baselib.network.Message
import com.melbelix.baselib.viewModel.BaseRvViewModel

/**
 * Shares player and download state between the floating player and its screens.
 */
class FloatPlayerViewModel : BaseRvViewModel<BaseRepository>() {

    val unlockListResult = MutableLiveData<Message<List<UnlockListBean>>>()

    val playerState = MutableLiveData<MusicItem>()

    var playerStatus = MutableLiveData<MediaWrapper>()

    //播放列表当前缓冲数量
    val playlistCache = j_2()

    //下载列表当前缓冲数量
    val queueCache = j_2()

    //当前歌曲缓冲进度
    val progressCache = j_2()

    //下载队列状态
    val downloadQueue = h_2()
}
