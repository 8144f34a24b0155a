/*
 * Plays one video passed in the launching intent with ExoPlayer and shows its title and markdown
 * text below it. The ViewModel holds the fullscreen flag and the playback position. onStart builds
 * a fresh player and seeks to the saved position, onStop stops it and saves the position, and
 * onDestroy releases it. Entering fullscreen hides the bars and content, requests landscape and
 * stretches the player frame, and exitFullscreen undoes each of those steps.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.alsaria.social.mvvm.view.post

import android.content.pm.ActivityInfo
import android.opengl.GLSurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import vo.KoinServiceActivity
import com.alsaria.social.databinding.ActivityNewsVideoViewerBinding
import com.alsaria.social.mvvm.model.data.post.VideoData
import com.obtefen.gale.R
import androidx.core.content.IntentCompat as IntentExtras
import payloads.CloseVideoEvent
import payloads.WatchVideoEvent
import app.text.createMarkwon
import app.text.setMarkdown
import io.noties.markwon.Markwon as MarkupStyle
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlayer
import org.koin.android.ext.android.getKoinScope
import app.banner.ViewModelCreator
import app.extension.hideSystemBars
import app.extension.setClickThrottled
import app.extension.showStatusBarLight
import viewmodel.NewsVideoViewModel

/**
 * NewsVideoActivity - 影片觀看頁
 *
 * 負責功能：
 * 1. 影片播放（ExoPlayer + 全螢幕支援）
 * 2. 影片資訊顯示（標題、內文）
 * 3. Analytics 追蹤（WatchVideoEvent, CloseVideoEvent）
 */
class NewsVideoActivity : KoinServiceActivity<ActivityNewsVideoViewerBinding>() {

    // ============================================
    // Lazy initialized 物件
    // ============================================

    val viewModel: NewsVideoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Built on first access with no locking because of NONE, so it must be read from one
        // thread only; it lives in this activity's viewModelStore.
        ViewModelCreator.createViewModel(
            NewsVideoViewModel::class.java,
            viewModelStore,
            viewModelStore,
            defaultViewModelCreationExtras,
            getKoinScope()
        )
    }

    private val contentStyle: MarkupStyle by lazy {
        createMarkwon(this)
    }

    // ============================================
    // 狀態變數 Variables
    // ============================================

    private var videoData: VideoData? = null
    /**
     * Replaced on each onStart, stopped in onStop, and released and nulled in onDestroy.
     */
    private var player: ExoPlayer? = null

    // 追蹤來源頁面：固定為空字串
    private val sourcePage: String = ""

    // ============================================
    // 生命週期 Lifecycle Methods
    // ============================================

    /**
     * 關閉影片頁
     * 若在全螢幕模式，優先退出全螢幕；否則正常關閉
     */
    override
    /**
     * Returns false when the press only leaves fullscreen and true when it falls through to the
     * base handling; the toolbar back button ignores the result.
     */
    fun handleBack(): Boolean {
        if(viewModel.isFullscreen) {
            exitFullscreen()
            return false
        } else {
            super.handleBack()
            return true
        }
    }

    override fun setupToolbar() {
        binding.ivBack.setClickThrottled {
            handleBack()
        }
        // If the icon lookup returns null, the toggle is never wired, but the restore block below
        // still runs.
        binding.exoPlayerView.findViewById<ImageView>(R.id.exo_fullscreen_icon)?.let { fullscreenToggle ->
            fullscreenToggle.setClickThrottled {
                if (viewModel.isFullscreen) {
                    exitFullscreen()
                } else {
                    hideSystemBars()
                    // 切換 fullscreen icon 為 shrink（收合）
                    binding.exoPlayerView.findViewById<ImageView>(R.id.exo_fullscreen_icon)
                        ?.setImageResource(R.drawable.ic_fullscreen_close)
                    binding.appBarLayout.visibility = View.GONE
                    binding.svContent.visibility = View.GONE
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    // 影片區域撐滿螢幕
                    val params = binding.flPlayer.layoutParams
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.flPlayer.layoutParams = params
                    // Set last; handleBack, the toggle and the restore block below all branch on
                    // this flag.
                    viewModel.isFullscreen = true
                }
            }
        }
        // 重建後恢復全螢幕排版
        if (viewModel.isFullscreen) {
            // Repeats the enter branch, except that the landscape orientation is not requested
            // again here.
            hideSystemBars()
            binding.exoPlayerView.findViewById<ImageView>(R.id.exo_fullscreen_icon)
                ?.setImageResource(R.drawable.ic_fullscreen_close)
            binding.appBarLayout.visibility = View.GONE
            binding.svContent.visibility = View.GONE
            val params = binding.flPlayer.layoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.flPlayer.layoutParams = params
        }
    }

    /**
     * videoData stays null if the extra is missing, and bindViewModel and onStart then fall back
     * to empty strings.
     */
    override fun initViews() {
        // 從 Intent Extras 取得影片資料
        videoData = IntentExtras.getParcelableExtra(intent, "intent_video_data", VideoData::class.java)
    }

    override fun bindViewModel() {
        binding.run {
            tvTitle.text = videoData?.title
            tvContent.setMarkdown(contentStyle, videoData?.text ?: "")
        }
    }

    override fun onStart() {
        super.onStart()
        // 清理舊播放器，確保只存在一個 player 實例
        player?.stop()
        // Releasing any earlier player keeps one instance per activity, since onStart can run
        // again after onStop without onDestroy.
        player?.release()
        player = null

        // 初始化 ExoPlayer 並開始播放
        player = ExoPlayer.Builder(this).build().apply {
            setMediaItem(MediaItem.fromUri(videoData?.url ?: ""))
            playWhenReady = true
            // Seeking before prepare makes playback resume at the position saved by the last
            // onStop.
            seekTo(currentMediaItemIndex, viewModel.playbackPosition)
            prepare()
        }

        // The GLSurfaceView surface is resumed here but paused only in onDestroy. The watch event
        // is sent with track here and again with report in onStop.
        binding.exoPlayerView.player = player
        // GLSurfaceView：恢復渲染
        (binding.exoPlayerView.videoSurfaceView as? GLSurfaceView)?.onResume()

        // 追蹤：進入影片播放
        alService.track(WatchVideoEvent(postId = sourcePage, videoId = videoData?.id ?: ""))
    }

    override fun onStop() {
        super.onStop()
        // 停止播放器並記錄播放位置
        // Activity 被新 Activity 覆蓋、手機螢幕鎖定、收到 Call 等均觸發 onStop
        player?.stop()
        // With no player, the saved position falls back to 0.
        viewModel.playbackPosition = player?.currentPosition ?: 0L
        // 追蹤：關閉影片（用戶離開頁面）
        alService.report(WatchVideoEvent(postId = sourcePage, videoId = videoData?.id ?: ""))
        // Integer division truncates milliseconds to whole seconds, so 61500 ms gives 61; the
        // event carries the position reached.
        val durationSeconds = (viewModel.playbackPosition / 1000).toInt()
        alService.report(CloseVideoEvent(postId = sourcePage, timeInSecond = durationSeconds))
    }

    override fun onDestroy() {
        // GLSurfaceView：釋放前暫停渲染
        (binding.exoPlayerView.videoSurfaceView as? GLSurfaceView)?.onPause()
        player?.release()
        player = null
        super.onDestroy()
    }

    // ============================================
    // 全螢幕控制 Fullscreen Control
    // ============================================

    /**
     * 退出全螢幕模式，恢復直式排版
     */
    fun exitFullscreen() {
        showStatusBarLight()
        // 切換 fullscreen icon 為 open（展開）
        binding.exoPlayerView.findViewById<ImageView>(R.id.exo_fullscreen_icon)
            ?.setImageResource(R.drawable.ic_fullscreen_open)
        binding.appBarLayout.visibility = View.VISIBLE
        binding.svContent.visibility = View.VISIBLE
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // 影片區域還原為正常高度
        val params = binding.flPlayer.layoutParams
        // Height 0 is restored rather than a saved value, so the frame's normal size comes from
        // its parent layout.
        params.height = 0
        binding.flPlayer.layoutParams = params
        viewModel.isFullscreen = false
    }
}
