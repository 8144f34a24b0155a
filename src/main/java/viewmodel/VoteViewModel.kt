package viewmodel

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

/**
 * The poll duration chosen in VoteOptionsView while a post is being written.
 */
class VoteViewModel : BaseViewModel() {

    /**
     * How long a poll stays open; [seconds] is the value sent with the post.
     */
    enum class PollDuration(val seconds: Long) {
        ThreeDays(3 * SECONDS_PER_DAY),
        FiveDays(5 * SECONDS_PER_DAY),
        SevenDays(7 * SECONDS_PER_DAY),
        FourteenDays(14 * SECONDS_PER_DAY),
    }

    // Null until a duration is chosen.
    val pollDurationState = MutableLiveData<PollDuration>()

    fun setPollDuration(duration: PollDuration) {
        pollDurationState.value = duration
    }

    companion object {
        private const val SECONDS_PER_DAY = 24L * 60 * 60
    }
}
