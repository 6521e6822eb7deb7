/*
 * Holds observable state for a floating player and has no methods of its own: LiveData for the
 * unlock list, the current MusicItem and the MediaWrapper status, plus data-binding counters and a
 * flag for cache and download progress.
 */
package com.mirivan.cnc.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.media.MediaWrapper
import app.media.MusicItem
import com.melbelix.baselib.bean.res.UnlockListBean
import com.melbelix.baselib.network.BaseRepository
import com.melbelix.baselib.network.Message
import com.melbelix.baselib.viewModel.BaseRvViewModel

class FloatPlayerViewModel : BaseRvViewModel<BaseRepository>() {

    val unlockListResult = MutableLiveData<Message<List<UnlockListBean>>>()

    val playerState = MutableLiveData<MusicItem>()

    /**
     * playerStatus is a var, so assigning a new MutableLiveData leaves observers attached to the
     * old one.
     */
    var playerStatus = MutableLiveData<MediaWrapper>()

    //播放列表当前缓冲数量
    val playlistCache = ObservableInt()

    //下载列表当前缓冲数量
    val queueCache = ObservableInt()

    //当前歌曲缓冲进度
    val progressCache = ObservableInt()

    //下载队列状态
    val downloadQueue = ObservableBoolean()
}
