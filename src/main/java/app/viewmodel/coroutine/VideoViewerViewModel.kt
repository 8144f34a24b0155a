package app.viewmodel.coroutine

import base.BaseViewModel

/**
 * Player state of VideoViewerActivity kept across a configuration change: whether the player is
 * full screen and the playback position in milliseconds.
 */
class VideoViewerViewModel : BaseViewModel() {
    var isFullscreen: Boolean = false
    var position: Long = 0L
}
