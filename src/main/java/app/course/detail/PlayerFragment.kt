/*
 * A playback screen that loads chapter and course details from its arguments and shows the cover
 * image. It mirrors the global PlayerManager LiveData (progress, track change and pause) into a
 * PlayerViewModel that it shares with its host activity. Layout clicks reach PlayerActions, and
 * seek bar events reach SeekBarListener, through the ViewModelBinding from getBindingConfig. Two
 * flags are shared between these parts: isTracking stops progress updates while the user drags the
 * bar, and chapterReported limits the study report to one request each time playback crosses into
 * the 90–99% band.
 */
package app.course.detail

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import app.bridge.AppActionHelper
import app.core.base.BaseFragment
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.image2.ImageLoaders
import app.player.PlayerManager
import app.ui.dialog.SpeedDialog
import app.utils.LogUtil
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.PlayerViewModel
import com.mirivan.cnc.weight.dialog.PlayerDownListDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melbelix.baselib.bean.SaveMemberChapterReq
import com.kunminx.player.helper.MediaPlayerHelper
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

@SuppressLint("StaticFieldLeak")
class PlayerFragment() : BaseFragment() {
    /**
     * Scoped to the activity's viewModelStore, so other fragments of the same activity read and
     * write this same instance, and its values outlive this fragment.
     */
    private val viewModel: PlayerViewModel by createViewModelLazy(PlayerViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })
    private var classId: String = ""
    private var trainingCampId: String = ""
    private var imageUrl: String = ""
    private var commonTitle: String = ""
    private var chapterId: String = ""//章节id
    private var chapterName: String = ""
    private var catalogName: String = ""//目录名
    private var mediaId: String = ""
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch. While it is set, the
     * progress observer leaves the position values alone, so the thumb does not jump back under
     * the user's finger.
     */
    private var isTracking:Boolean = false//当前是否是手动拖动

    private var isAudition: Boolean = false//是否是试听
    /**
     * Cleared whenever progress drops below 90%, so replaying or seeking back lets a chapter be
     * reported again.
     */
    private var chapterReported: Boolean = false  // 标记是否已上报

    private lateinit var  playerDownListDialog: PlayerDownListDialog
    override fun getLayoutId(): Int {
        return R.layout.fragment_player
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultVerticalAnimator()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun getBindingConfig(): ViewModelBinding {
        val binding = ViewModelBinding(viewModel, PlayerActions())
        // 3: binding variable id of the seek bar listener
        binding.putBinding(3, SeekBarListener())
        return binding
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onViewInitialized(view: View) {
        // Bundle.getString with a default returns "" both for a missing key and for the null
        // strings that create() may store, so these fields are never null.
        arguments?.also {
            classId = it.getString("class_id", "")
            trainingCampId = it.getString("trainingCampId", "")
            imageUrl = it.getString("image_url", "")
            commonTitle = it.getString("common_title", "")
            chapterId = it.getString("chapter_id", "")
            chapterName = it.getString("chapter_name", "")
            catalogName = it.getString("catalog_name", "")
            mediaId = it.getString("media_id", "")
            isAudition = it.getBoolean("is_audition", false)
        }
        // Falls back to the cover held in the shared view model. If that is missing too, the
        // loader shows R.drawable.placeholder.
        if (imageUrl.isBlank()) {
            imageUrl = viewModel.playerInfo.value?.imageUrl ?: ""
        }
        ImageLoaders.loadWithCorners(baseActivity, imageUrl, false, false, false, false, R.drawable.placeholder, 6, this.view?.findViewById<ImageView>(R.id.iv_courseHead))
        observeLiveData()
    }
    override fun onPause() {
        super.onPause()
        // The position is only logged; nothing is saved here.
        val currentPosition = MediaPlayerHelper.getInstance().mediaPlayer.currentPosition
        LogUtil.logDebug("onPausePlayPosition", currentPosition.toString())
    }
    /**
     * Called on back navigation and also directly by goBack. Each call sets uploadTask to true as
     * a side effect; observeLiveData resets it to false when the view is set up.
     */
    override fun isBackInterceptEnabled(): Boolean {
        LogUtil.logDebug("isFloatPlayerPlaying", PlayerManager.getInstance().isCompleted.toString())
        LogUtil.logDebug("isFloatPlayerVisible", viewModel.uploadTask.value.toString())
        viewModel.uploadTask.value=true
        return super.isBackInterceptEnabled()
    }
    @SuppressLint("SetTextI18n")
    private fun observeLiveData() {
        viewModel.uploadTask.value=false
        // The duration always goes into chapterSignalRef. The position goes in only when the user
        // is not dragging. chapterSignal is rebuilt from the percentage, for example percent 40
        // with duration 300000 gives 40 * 300000 / 100 = 120000.
        PlayerManager.getInstance().playingMusicLiveData.observe(fragment.viewLifecycleOwner) {
            viewModel.chapterSignalRef.value=it.duration
            //没有在手动拖动
            if(!isTracking){
                viewModel.unlockSignal.value=it.playerPosition
                viewModel.chapterSignal.value = (it.percent * it.duration).div(100)
                it.percent
            }
        }
        PlayerManager.getInstance().changeMusicLiveData.observe(fragment.viewLifecycleOwner) {
            var isCompleted = AppActionHelper.getPlayPosition(viewModel.playerState.value?.chapterId?:"")==0
            if(isCompleted){
                viewModel.chapterSignal.value = 0
                viewModel.unlockSignal.value = 0
                viewModel.chapterSignalRef.value= 0
            }
            viewModel.audioPlayer.value=true
            viewModel.downloadTask.value=true
            viewModel.subtitlePlayer.value=true
            viewModel.playerState.value=PlayerManager.getInstance().currentObserver
            viewModel.videoPlayer.value=true
            (view?.findViewById<View>(R.id.tv_playSpeed) as TextView).text = "倍速播放"
        }
        PlayerManager.getInstance().pauseLiveData.observe(fragment.viewLifecycleOwner) {
            // videoPlayer is the inverse of the paused flag that PlayerManager emits.
            viewModel.videoPlayer.value = !it

        }
    }

    // 设置播放速度的方法
    @SuppressLint("RestrictedApi")
    fun setPlaybackSpeed(speed: Float) {
        // PlaybackParams exists only from API 23, so on older devices this call does nothing.
        // After prepare, MediaPlayer treats a non-zero speed like start(), which is why
        // videoPlayer is set to true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 获取当前的 PlaybackParams
            val params = MediaPlayerHelper.getInstance().mediaPlayer.playbackParams
            // 设置播放速度
            params.setSpeed(speed)
            // 应用新的播放参数
            MediaPlayerHelper.getInstance().mediaPlayer.playbackParams = params

            viewModel.videoPlayer.value=true
        }
    }

    // 获取当前的播放速度
    private fun getPlaybackSpeed(): Float {
        val params = MediaPlayerHelper.getInstance().mediaPlayer.playbackParams
        val speed = params.speed
        LogUtil.logDebug("PlaySpeed",speed.toString())
        return speed
    }

    inner class SeekBarListener: SeekBar.OnSeekBarChangeListener {
        @SuppressLint("RestrictedApi")
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            val max = seekBar?.max?:0
            if(max!= 0){
                val chapterId1 = PlayerManager.getInstance().currentObserver.chapterId
                // Turns the bar position into a whole percentage, for example progress 270 of max
                // 300 gives 90 and triggers a report. A value of exactly 100 falls in neither
                // branch and leaves the flag unchanged. Because fromUser is not checked, updates
                // from playback count the same as drags.
                val currentProgress = (progress.toFloat() / max * 100).toInt()
                // 判断进度是否达到 90%
                if (currentProgress < 90) {
                    // 播放进度小于 90%，重置标志
                    setChapterReported(false)
                } else if(currentProgress in 90..99){
                    if (!isChapterReported()) {
                        // Set before the request goes out, so later progress ticks inside 90–99 do
                        // not send a duplicate while the request is in flight.
                        setChapterReported(true)  // 标记已上报
                        LogUtil.logDebug("已经播放90", "chapterId1:$chapterId1")
                        val saveMemberChapterReq = SaveMemberChapterReq(chapterId1, 10)
                        viewModel.saveMemberChapter(fragment.viewLifecycleOwner, saveMemberChapterReq) {
                            // On success, listeners on the "saveMemberChapter" event bus key are
                            // told that a chapter was saved.
                            LiveEventBus.get<Boolean>("saveMemberChapter").post(true)
                            setChapterReported(true)
                        }
                    }

                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            setTracking(true)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            setTracking(false)
            // Passes the raw bar progress to setPlayMode, the same call that the 15-second seek
            // actions feed with millisecond positions, so the bar's progress is expected in that
            // unit.
            PlayerManager.getInstance().setPlayMode(seekBar.progress)
        }
    }

    inner class PlayerActions : BindingConfig() {

        fun goBack() {
            // Called only for its side effect of setting uploadTask before leaving.
            isBackInterceptEnabled()
            activity?.onBackPressed()
        }

        fun playMusic() {
            // This handler pauses playback, and pauseMusic below resumes it.
            PlayerManager.getInstance().pause()
        }

        fun pauseMusic() {
            PlayerManager.getInstance().play()
        }

        fun stopMusic() {
            // Moves to the next track in PlayerManager.
            PlayerManager.getInstance().playNext()
        }

        private val seekStepSeconds: Int = 15

        fun seekBackward() {
            val currentPosition = viewModel.unlockSignal.value
            val newPosition = currentPosition - (seekStepSeconds * 1000) // Convert seconds to milliseconds
            // Clamps at the start. Position 10000 gives -5000, so the player seeks to 0. Position
            // 40000 seeks to 25000.
            if (newPosition > 0) {
                viewModel.unlockSignal.value = newPosition
                PlayerManager.getInstance().setPlayMode(newPosition)
            } else {
                // Ensure we don't seek before the beginning
                viewModel.unlockSignal.value = 0
                PlayerManager.getInstance().setPlayMode(0)
            }
        }

        // 前进 15 秒
        fun seekForward() {
            val currentPosition = viewModel.unlockSignal.value
            val newPosition = currentPosition + (seekStepSeconds * 1000) // Convert seconds to milliseconds
            val duration = viewModel.chapterSignalRef.value
            // Does not clamp at the end. Position 290000 with duration 300000 gives 305000, which
            // is not below the duration, so nothing happens.
            if (newPosition < duration) {
                viewModel.unlockSignal.value = newPosition
                PlayerManager.getInstance().setPlayMode(newPosition)
            }
        }

        @SuppressLint("RestrictedApi")
        fun showSpeedDialog() {
            getPlaybackSpeed()
            // 显示对话框或弹出菜单让用户选择播放速度
            SpeedDialog(baseActivity,getPlaybackSpeed(), object : SpeedDialog.SpeedListener {
                @SuppressLint("SetTextI18n")
                override fun onSpeedSelected(speed: Float) {
                    // 调用设置播放速度的方法
                    setPlaybackSpeed(speed)
                    (view?.findViewById<View>(R.id.tv_playSpeed) as TextView).text = "${speed}播放"
                }
            }).show()
        }

        fun openChapterDetail() {
            // Sets uploadTask to true first, as goBack does, before opening the detail screen.
            viewModel.uploadTask.value=true
            requireActivity().let { activity ->
                if (activity is SupportActivity) {
                    // Opens the detail screen only when the host is a SupportActivity, passing the
                    // current chapterId ("" when none) and the current syncTask value.
                    activity.start(CourseDetailFragment2.newInstance(viewModel.playerState.value?.chapterId?:"",viewModel.syncTask.value), 2)
                }
            }
        }

        fun showChapterList() {
            // Does nothing when playerInfo or its musics list is null. The return below exits
            // showChapterList itself, because run is inline.
            viewModel.playerInfo.value?.musics?.run {
                if(this.isNullOrEmpty()){
                    return
                }
                // A new dialog is created on each call, and it reuses the lateinit field.
                playerDownListDialog = PlayerDownListDialog(baseActivity)
                playerDownListDialog.showItems(this, viewModel.playerState.value!!.chapterId)
                playerDownListDialog.setListener(object: PlayerDownListDialog.OnItemSelectedListener{
                    override fun onItemSelected(item: String, chapterId: String) {
                        playerDownListDialog.dismiss()
                        // Looks up the picked chapter in PlayerManager.albumMusics, not in the
                        // list that was shown. A chapterId missing from albumMusics is ignored.
                        val indexOfFirst = PlayerManager.getInstance().albumMusics.indexOfFirst { chapterId == it.chapterId }
                        if(indexOfFirst>-1){
                            PlayerManager.getInstance().seekTo(indexOfFirst)
                        }
                    }
                })
                playerDownListDialog .show()
            }

        }
    }
    /**
     * Read and written by SeekBarListener to keep the 90% report to one request per crossing.
     */
    fun isChapterReported(): Boolean {
        return chapterReported
    }

    // 设置 chapterReported 的值
    fun setChapterReported(value: Boolean) {
        chapterReported = value
    }
    fun isTracking(): Boolean {
        return isTracking
    }
    // 设置 isTracking 的值
    fun setTracking(value: Boolean) {
        this.isTracking = value
    }
    companion object {
        fun create(class_id: String? = null,trainingCampId:String?=null,
                   image_url: String? = null ,chapter_id: String? = null,
                   chapter_name: String? = null ,catalog_name: String? = null,
                   media_id: String? = null ,isAudition: Boolean? = null,
                   common_title:String?=null,

                   ): PlayerFragment {
            // Null strings are stored as they are, and onViewInitialized reads them back as "".
            // is_audition is written only when given, and it reads as false when absent.
            return PlayerFragment().apply {
                arguments = Bundle().also {
                    it.putString("class_id", class_id)
                    it.putString("common_title", common_title)
                    it.putString("trainingCampId", trainingCampId)
                    it.putString("image_url", image_url)
                    it.putString("chapter_id", chapter_id)
                    it.putString("chapter_name", chapter_name)
                    it.putString("catalog_name", catalog_name)
                    it.putString("media_id", media_id)
                    isAudition?.let { it1 -> it.putBoolean("is_audition", it1) }
                }
            }
        }
    }
}
