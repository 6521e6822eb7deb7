/*
 * Hosts the app's root fragment stack and links the shared PlayerManager singleton to this
 * screen's view models. onCreate initializes the manager, registers requestMediaBean as its event
 * listener and mirrors its progress, track-change and pause streams into PlayerViewModel flags and
 * saved play positions. playMusic either seeks within the album already held in playerInfo or
 * builds a new MusicItem and loads its unlocked chapters through loadUnlockList, which starts
 * playback. A back stack listener clears the upload flag whenever PlayerFragment is on top, and
 * the menu actions class exposes stop, playlist and play-next commands to the layout.
 */
package com.mirivan.cnc.activity

import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import app.core.base.BaseActivity
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.utils.KeyboardUtils
import app.utils.LogUtil
import app.utils.StatusBarUtils
import app.utils.ToastUtils
import com.mirivan.cnc.R
import com.mirivan.cnc.bean.UserPlayPositionItem
import app.course.detail.PlayerFragment
import com.mirivan.cnc.fragment.main.MainFragment
import app.bridge.AppActionHelper
import app.image.validateContext
import app.player.PlayerManager
import app.media.MediaWrapper as MediaBeanWrapper
import app.media.MusicItem
import com.mirivan.cnc.viewmodel.MainViewModel
import com.mirivan.cnc.viewmodel.PlayerViewModel
import com.melbelix.baselib.network.Interfaces
import com.melbelix.baselib.network.RetrofitClient
import com.kunminx.player.bean.base.BaseMusicItem
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lib.fragment.stack.FragmentStack
import lib.fragment.stack.router.Router
import lib.fragment.stack.router.RouterImpl

class MainActivity : BaseActivity() {

    /**
     * Both view models are activity-scoped, and the player one is also handed to the layout
     * binding in getBindingConfig.
     */
    val mainViewModel by viewModels<MainViewModel>()
    val playerViewModel by viewModels<PlayerViewModel>()

    /**
     * Held in a field so the instance added in onCreate is the one removed in onDestroy.
     */
    val backStackChangedListener = FragmentManager.OnBackStackChangedListener { onBackStackChanged() }

    override fun getLayoutId() = R.layout.activity_main

    private fun onBackStackChanged() {
        val fragmentManager = supportFragmentManager
        val entryCount = fragmentManager.backStackEntryCount
        // getBackStackEntryAt(entryCount - 1) would be out of range when the stack is empty.
        if (entryCount == 0) return
        val topBackStackEntry = fragmentManager.getBackStackEntryAt(entryCount - 1)
        // Matches only entries whose name equals the fragment class's full name.
        if (topBackStackEntry.name == PlayerFragment::class.java.name) {
            //如果堆栈最上面是播放详情界面，隐藏播放面板
            playerViewModel.uploadTask.value = false
        }
    }


    override fun getBindingConfig(): ViewModelBinding {
        return ViewModelBinding(mainViewModel).apply {
            putBinding(7, playerViewModel)
            putBinding(2, MainActivityMenuActions())
        }
    }

    override fun createRouter(): Router {
        return RouterImpl()
    }

    override fun initView() {
        if (AppActionHelper.instance.isPrivacyAgreed())
            validateContext(activity)
        FragmentStack.builder()
            .mode(0)
            .debug(false)
            .install()
        // Loading the root only when it is absent avoids adding a second MainFragment when one is
        // already found.
        if (findFragment(MainFragment::class.java) == null) {
            loadRootFragment(R.id.main_unit, MainFragment.newInstance())
        }
    }

    /**
     * Runs the fetch in a coroutine. The item is cast to MediaBeanWrapper and requested by vodId,
     * and a new wrapper copies its chapterId and fileName. That wrapper is then registered at the
     * album index with the same chapterId. A null or non-wrapper item fails the cast and ends in
     * the catch block, like any other exception.
     */
    private fun requestMediaBean(music: BaseMusicItem?): BaseMusicItem? {
        var mediaWrapper: MediaBeanWrapper? = null
        GlobalScope.launch {
            try {

                val service =
                    RetrofitClient.instance.create(Interfaces::class.java)
                val response = service.getMediaBean((music as MediaBeanWrapper).vodId)
                if (response.isSuccess().not()) {
                    // Toasts are posted with runOnUiThread because the coroutine is off the main
                    // thread.
                    runOnUiThread {
                        ToastUtils.showToast(
                            activity, response.msg()
                        )
                    }
                } else {
                    val bean = response.data()
                    mediaWrapper = MediaBeanWrapper(bean)
                    mediaWrapper!!.chapterId = music.chapterId
                    mediaWrapper!!.fileName = music.fileName
                    // indexOfFirst yields -1 when no album entry has this chapterId, and that -1
                    // is passed to registerObserver unchanged.
                    val index = PlayerManager.getInstance().albumMusics.indexOfFirst {
                        music.chapterId == it!!.chapterId
                    }
                    PlayerManager.getInstance().registerObserver(index, mediaWrapper)
                    // The fetched item plays only when it is the current one and nothing is
                    // playing yet.
                    if ((PlayerManager.getInstance().isCompleted().not() && index == PlayerManager.getInstance().currentIndex)) {
                        runOnUiThread {
                            stopPlayback()
                        }
                    }
                    return@launch
                }
            } catch (exception: Exception) {
                LogUtil.logDebug("requestMediaBean", exception.toString())
                runOnUiThread {
                    ToastUtils.showToast(activity, exception.message ?: exception.toString())
                }
            }
        }
        return mediaWrapper
    }


    private fun stopPlayback() {
        PlayerManager.getInstance().play()
    }

    /**
     * 播放音乐
     * @param bookItem            专辑信息
     */
    fun loadUnlockList(
        bookItem: MusicItem,
        id: String,
        chapterId: String?,
        showNumCount: String?
    ) {
        // Passes "10" when showNumCount is null. The callback builds one wrapper per returned
        // entry, in order.
        playerViewModel.loadUnlockList(
            this,
            activity,
            id,
            showNumCount ?: "10"
        ) { data ->
            if (data.isNullOrEmpty())
                // A null or empty result leaves bookItem and the player untouched.
                return@loadUnlockList
            val items = ArrayList<MediaBeanWrapper>(data.size)
            data.forEach {
                // A missing videoId becomes an empty string. fileName joins catalog and chapter
                // names, so "Unit 1" and "Lesson 2" give "Unit 1-Lesson 2".
                MediaBeanWrapper(it.videoId ?: "").apply {
                    this.chapterId = it.chapterId
                    this.fileName = it.catalogName + "-" + it.chapterName
                    items.add(this)
                }
            }
            bookItem.musics = items
            playerViewModel.playerInfo.value = bookItem
            // Because exactly one wrapper is added per entry in order, an index into data is also
            // the right index into bookItem.musics.
            val index = data.indexOfFirst {
                it.chapterId == chapterId
            }
            //支持切换音频
            if (index > -1) {
                playerViewModel.uploadTask.value = true //开启上报
                PlayerManager.getInstance().playItem(bookItem, index)
            } else {
                playerViewModel.uploadTask.value = false //停止上报音频
                // With no matching chapter, the service is stopped only when isCompleted reports
                // true.
                if (PlayerManager.getInstance().isCompleted()) {
                    PlayerManager.getInstance().stopService()
                }
            }
        }
    }

    fun playMusic(
        bookUrl: String? = null,
        id: String? = null,
        imageUrl: String? = null,
        chapterId: String? = null,
        fileName: String? = null,
        type: String? = null,
        bookImg: String? = null,
        isVideo: Boolean? = null,
        coursesName: String? = null,
        showNumCount: String? = "10"
    ) {
        //如果已经播放了,就切换专辑
        val playerInfoValue = playerViewModel.playerInfo.value
        // Three paths: same album id seeks within the loaded list, a different id stops and
        // reloads, and no album yet just loads.
        if (playerInfoValue != null) {
            if (playerInfoValue.id == id) { // id相同，表示同一个专辑
                val musics = playerInfoValue.musics
                val index = musics.indexOfFirst {
                    it.chapterId == chapterId
                }
                //支持切换音频
                if (index > -1) {
                    playerViewModel.uploadTask.value = true //开启上报
                    // Reuses the already loaded musics list, so no network request is made.
                    PlayerManager.getInstance().seekTo(index)
                } else {
                    PlayerManager.getInstance().stopService()
                }
            } else {
                PlayerManager.getInstance().stopService()
                //开启新的
                val bookItem = MusicItem()
                bookItem.id = id
                bookItem.title = coursesName
                bookItem.imageUrl = imageUrl
                bookItem.musics = ArrayList<MediaBeanWrapper>()
                // A null id skips loading, although the service has already been stopped in this
                // branch.
                if (id != null)
                    loadUnlockList(bookItem, id, chapterId, showNumCount)
            }
        } else {
            val bookItem = MusicItem()
            bookItem.id = id
            bookItem.title = coursesName
            bookItem.imageUrl = imageUrl
            if (id != null)
                loadUnlockList(bookItem, id, chapterId, showNumCount) //首次，播放全部的专辑
        }
    }

    /**
     * Inner class so its handlers can reach activity members such as start and hidePlayerPanel. It
     * is registered with the layout in getBindingConfig.
     */
    inner class MainActivityMenuActions :BindingConfig() {
        fun onStopAndClear() {
            hidePlayerPanel()
            PlayerManager.getInstance().prepare()
            PlayerManager.getInstance().stopService()
            PlayerManager.getInstance().release()
        }

        fun onOpenPlayList() {
            start(PlayerFragment.create(), 2)
        }

        fun onPlayAll() {
            PlayerManager.getInstance().playNext()
        }
    }

    fun hidePlayerPanel() {
        playerViewModel.uploadTask.value = false
    }

    fun observePlayerState() {
        PlayerManager.getInstance().playingMusicLiveData.observe(this) { playProgress ->
            if (playProgress.duration != 0) {
                val playDuration =
                    ((playProgress.playerPosition.toFloat() / playProgress.duration) * 100)
                LogUtil.logDebug("playDuration", playDuration.toString())
                // Falls back to an empty chapter key when no track state is set yet.
                val chapterId = playerViewModel.playerState.value?.chapterId ?: ""
                //更新播放位置
                val position =
                    if (playDuration > 97) 0 else playProgress.playerPosition
                AppActionHelper.instance.savePlayPosition(UserPlayPositionItem(chapterId, position))

            }
        }
        // Each track change copies the manager's current observer into playerState, so later
        // progress saves and resume lookups use the new track's chapterId.
        PlayerManager.getInstance().changeMusicLiveData.observe(this) {
            playerViewModel.audioPlayer.value = true //通知音频播放
            playerViewModel.downloadTask.value = true
            playerViewModel.subtitlePlayer.value = true
            playerViewModel.playerState.value = PlayerManager.getInstance().getCurrentObserver()
            playerViewModel.videoPlayer.value = true
        }
        PlayerManager.getInstance().pauseLiveData.observe(this) {
            playerViewModel.videoPlayer.value = !it
            // On resume, the position saved for the current chapter is passed to setPlayMode.
            if (!it) {//如果是恢复播放，设置播放位置
                val chapter =
                    playerViewModel.playerState.value?.chapterId ?: ""
                val position =
                    AppActionHelper.instance.getPlayPosition(chapter)
                PlayerManager.getInstance().setPlayMode(position)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setLightStatusBar(this)
        StatusBarUtils.setFullScreen(this)
        // The manager is initialized before its listener and LiveData observers are attached
        // below.
        PlayerManager.getInstance().init(this@MainActivity)
        PlayerManager.getInstance().addEventListener {
            requestMediaBean(it)
        }


        observePlayerState()
        //监听fragment回退栈切换
        supportFragmentManager.addOnBackStackChangedListener(backStackChangedListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        supportFragmentManager.removeOnBackStackChangedListener(backStackChangedListener)
    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked. The keyboard hides when the touch lands outside the focused
        // edit field, and the event is always passed on to super.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null) {
                if (KeyboardUtils.isTouchOutsideEditText(v, ev)) {
                    KeyboardUtils.hideSoftInput(v, v.windowToken, this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


}
