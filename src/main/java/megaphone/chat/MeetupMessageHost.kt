package megaphone.chat

import app.megaphone.AnalyticCenterHolder
import com.alsaria.megaphone.mvvm.model.data.chat.MeetupMessage
import f1.ComposableLambdas
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider

class MeetupMessageHost(
    private val holder: MeetupMessageViewHolder,
    private val message: MeetupMessage,
    private val isMine: Boolean,
    private val isHighlighted: Boolean
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Same skip rule as the content lambda; changed = 3 gives 3, so it composes.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        } else {
            // Provides holder.viewModel as LocalAnalyticCenter, so the content composed inside can
            // log events without receiving it as a parameter.
            CompositionLocalProvider(
               AnalyticCenterHolder.LocalAnalyticCenter
                   .provides(holder.viewModel),
                ComposableLambdas.composableLambda(composer, 1483857978,
                    MeetupMessageContent(
                        holder,
                        message,
                        isMine,
                        isHighlighted
                    )
                ), composer, 56
            )
        }
    }
}
