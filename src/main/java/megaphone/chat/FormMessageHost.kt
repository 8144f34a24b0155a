package megaphone.chat

import app.megaphone.AnalyticCenterHolder
import com.alsaria.megaphone.mvvm.model.data.chat.FormMessage
import f1.ComposableLambdas
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider

class FormMessageHost(
    private val message: FormMessage,
    private val holder: FormMessageViewHolder,
    private val isMine: Boolean,
    private val isHighlighted: Boolean
) : (Composer, Int) -> Unit {

    /**
     * Same skip rule as the content lambda.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        } else {
            // Exposes holder.viewModel as LocalAnalyticCenter to the form content composed inside
            // this provider.
            CompositionLocalProvider(
                AnalyticCenterHolder.LocalAnalyticCenter.provides(holder.viewModel),
                ComposableLambdas.composableLambda(composer, 1342646872,
                    FormMessageContent(message, holder, isMine, isHighlighted)
                ), composer, 56
            )
        }
    }
}
