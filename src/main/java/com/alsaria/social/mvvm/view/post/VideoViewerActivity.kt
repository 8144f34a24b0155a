/*
 * Plays one video from a URL with ExoPlayer and toggles a fullscreen landscape mode. initViews
 * reads the post id, media URL and video id from intent extras; onStart builds a fresh player that
 * seeks to the position kept in the view model, and onStop pauses it, saves the position back and
 * reports watch and close events, so playback resumes where it stopped across stop and start.
 * Fullscreen state lives in the view model's isFullscreen flag, which the fullscreen icon, the
 * close button and back all consult, and onDestroy releases the player.
 */
package com.alsaria.social.mvvm.view.post

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.opengl.GLSurfaceView
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import app.viewmodel.coroutine.VideoViewerViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.alsaria.social.databinding.ActivityVideoViewerBinding
import com.obtefen.gale.R
import app.extension.hideSystemBars
import app.extension.setClickThrottled
import app.extension.showStatusBarLight
import org.koin.androidx.viewmodel.ext.android.viewModel
import payloads.CloseVideoEvent
import payloads.WatchVideoEvent
import vo.KoinServiceActivity

class VideoViewerActivity : KoinServiceActivity<ActivityVideoViewerBinding>() {

    private val viewModel: VideoViewerViewModel by viewModel()

    private var player: ExoPlayer? = null

    /**
     * Filled by initViews; a missing extra becomes an empty string, never null.
     */
    private var postId = ""
    private var mediaUrl = ""
    private var videoId = ""

    /**
     * In fullscreen, back only leaves fullscreen and returns false; otherwise the base handling
     * runs and true is returned.
     */
    override fun handleBack(): Boolean {
        return if (viewModel.isFullscreen) {
            exitFullscreen()
            false
        } else {
            super.handleBack()
            true
        }
    }

    override fun initViews() {
        postId = intent.getStringExtra("intent_post_id").orEmpty()
        mediaUrl = intent.getStringExtra("intent_media").orEmpty()
        videoId = intent.getStringExtra("intent_video_id").orEmpty()
    }

    override fun setupToolbar() {
        with(binding) {
            // Routed through handleBack, so in fullscreen the close button leaves fullscreen
            // instead of closing.
            ivClose.setClickThrottled {
                handleBack()
            }
            // The icon is looked up by id inside the player view; if it is absent, no fullscreen
            // toggle is wired.
            exoPlayerView.findViewById<ImageView?>(R.id.exo_fullscreen_icon)?.setClickThrottled {
                if (viewModel.isFullscreen) {
                    exitFullscreen()
                } else {
                    hideSystemBars()
                    exoPlayerView.findViewById<ImageView?>(R.id.exo_fullscreen_icon)?.setImageResource(R.drawable.ic_fullscreen_close)
                    appBarLayout.isVisible = false
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    // The params are reassigned after the height change so the layout picks it up;
                    // exitFullscreen sets the height back to 0.
                    flPlayer.layoutParams.apply {
                        height = MATCH_PARENT
                        flPlayer.layoutParams = this
                    }
                    viewModel.isFullscreen = true
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Drop a player left over from an earlier start before building a new one
        player?.let {
            it.pause()
            player?.release()
            player = null
        }
        player = ExoPlayer.Builder(this).build().also {
            it.setMediaItem(MediaItem.fromUri(mediaUrl))
            it.playWhenReady = true
            // The view model keeps the position across stop and start, so a restart continues from
            // the point saved in onStop.
            it.seekTo(viewModel.position)
            it.prepare()
        }
        binding.exoPlayerView.player = player
        (binding.exoPlayerView.videoSurfaceView as? GLSurfaceView)?.onResume()

        alService.track(WatchVideoEvent(postId, videoId))
    }

    override fun onStop() {
        super.onStop()
        player?.pause()
        // currentPosition is in milliseconds and a null player saves 0; the close event gets whole
        // seconds, e.g. 83500 ms becomes 83.
        viewModel.position = player?.currentPosition ?: 0L

        alService.report(WatchVideoEvent(postId, videoId))
        alService.report(CloseVideoEvent(postId, (viewModel.position / 1000).toInt()))
    }

    override fun onDestroy() {
        (binding.exoPlayerView.videoSurfaceView as? GLSurfaceView)?.onPause()
        // Runs before super.onDestroy, after the GL surface view, if there is one, has been
        // paused.
        player?.let {
            it.release()
            player = null
        }
        super.onDestroy()
    }

    override fun bindViewModel() {
    }

    /**
     * Keeps both system bars shown and black with light icons, and lays content out inside them
     * rather than behind them.
     */
    override fun prepareData() {
        WindowInsetsControllerCompat(window, window.decorView).apply {
            WindowCompat.setDecorFitsSystemWindows(window, true)
            show(WindowInsetsCompat.Type.systemBars())
            setAppearanceLightStatusBars(false)
            setAppearanceLightNavigationBars(false)
        }
        window.statusBarColor = Color.BLACK
        window.navigationBarColor = Color.BLACK
    }

    private fun exitFullscreen() {
        showStatusBarLight()
        binding.exoPlayerView.findViewById<ImageView?>(R.id.exo_fullscreen_icon)?.setImageResource(R.drawable.ic_fullscreen_open)
        binding.appBarLayout.isVisible = true
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding.flPlayer.layoutParams.apply {
            // Zero is the height used outside fullscreen, undoing the MATCH_PARENT set when
            // entering it.
            height = 0
            binding.flPlayer.layoutParams = this
        }
        viewModel.isFullscreen = false
    }
}
