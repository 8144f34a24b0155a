package app.binding

import app.extension.finishWithRightSlide
import com.torletia.base.mvvm.view.chrome.ChromeCustomTabActivity
import com.google.android.exoplayer2.Player as PlayerApi
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.FlagSet as EventFlags
import com.google.android.exoplayer2.util.ListenerSet as ListenerGroup
import androidx.activity.result.ActivityResult as ActivityOutcome
import androidx.activity.result.ActivityResultCallback as OutcomeCallback

class ChromeTabHandler(
    @JvmField val target: Any?
) : ListenerGroup.IterationFinishedEvent<PlayerApi.Listener>, AnalyticsListener, OutcomeCallback<ActivityOutcome> {

    /**
     * Each listener receives this iteration's flags wrapped as Events, with the player (target).
     */
    override fun invoke(listener: PlayerApi.Listener, flags: EventFlags) {
        listener.onEvents(target as PlayerApi, PlayerApi.Events(flags))
    }

    override fun onActivityResult(result: ActivityOutcome) {
        val activity = target as ChromeCustomTabActivity
        // result code 0: the custom tab was cancelled, so the screen closes
        if (result.resultCode == 0) {
            activity.finishWithRightSlide()
        }
    }
}
