package viewmodel

import base.BaseViewModel

/**
 * Player state of NewsVideoActivity kept across a configuration change: whether the player is
 * full screen and the playback position in milliseconds.
 */
class NewsVideoViewModel : BaseViewModel() {
    var isFullscreen: Boolean = false
    var playbackPosition: Long = 0L
}
