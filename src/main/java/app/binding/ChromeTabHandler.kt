package app.binding

import app.extension.finishWithRightSlide
import com.torletia.base.mvvm.view.chrome.ChromeCustomTabActivity
import events.EventChannel
import media.EventFlags
import media.ListenerGroup
import result.ActivityOutcome
import result.OutcomeCallback

class ChromeTabHandler(
    @JvmField val target: Any?
) : ListenerGroup.IterationFinishedListener<PlayerApi.Listener>, EventChannel.Listener, OutcomeCallback<ActivityOutcome?> {

    /**
     * Each listener receives this iteration's flags wrapped as an EventSet.
     */
    override fun onIterationFinished(listener: PlayerApi.Listener, flags: EventFlags) {
        listener.onEvents(PlayerApi.EventSet(flags))
    }

    override fun onOutcome(result: ActivityOutcome?) {
        val activity = target as ChromeCustomTabActivity
        // result code 0: the custom tab was cancelled, so the screen closes
        if (result!!.resultCode == 0) {
            activity.finishWithRightSlide()
        }
    }
}
