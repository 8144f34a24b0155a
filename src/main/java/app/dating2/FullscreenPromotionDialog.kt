/*
 * Shows a full-screen dialog that back does not cancel and whose close button starts hidden.
 * updateViews hides the button and shows the remaining-time text, then onViewReady runs a
 * CountdownCoroutine over COUNTDOWN_MILLIS in one-second steps with no initial delay. onDismiss
 * stops the countdown, and countdownJob is the one link between the start and the stop.
 */
package app.dating2

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.base.BaseDialogScreen
import com.obtefen.desla.databinding.DialogFullscreenPromotionBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Full-screen promotion shown now and then from the chatroom. The close button appears only after
 * a countdown has run out, shown in seconds meanwhile.
 */
class FullscreenPromotionDialog : BaseDialogScreen<DialogFullscreenPromotionBinding>() {

    /**
     * Holds the running countdown so a restart or a dismiss can cancel it; it is null when no
     * countdown runs.
     */
    var countdownJob: Job? = null

    override fun getWidthHint(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeightHint(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun isCancelableOnBack() = false

    override fun onPrepare() {}

    override fun updateViews() {
        binding.ivClose.visibility = View.GONE
        binding.tvRemainingTime.visibility = View.VISIBLE
    }

    override fun bindListeners() {
        setClickListener(binding.ivClose) {
            dismissDialog()
        }
    }

    override fun onViewReady() {
        // Cancels any earlier countdown first, so a second onViewReady does not leave two
        // coroutines updating the same views.
        countdownJob?.cancel()
        // Launched in the dialog's lifecycleScope, so the countdown also ends with that lifecycle;
        // scope = this hands CountdownCoroutine the launched coroutine's own scope.
        countdownJob = lifecycleScope.launch {
            CountdownCoroutine(
                initialDelay = 0L,
                totalMillis = COUNTDOWN_MILLIS,
                intervalMillis = 1000L,
                scope = this,
                dialog = this@FullscreenPromotionDialog
            ).run()
        }
    }

    override fun onDismiss() {
        // Cancels and clears the job, so a dialog shown again starts a fresh countdown.
        countdownJob?.cancel()
        countdownJob = null
    }

    override fun initViewModel() {}

    override fun observeData() {}

    companion object {
        private const val COUNTDOWN_MILLIS = 5000L
    }
}
