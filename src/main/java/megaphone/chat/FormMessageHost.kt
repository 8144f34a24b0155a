package megaphone.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.megaphone.AnalyticCenterHolder
import com.alsaria.megaphone.mvvm.model.data.chat.FormMessage

/**
 * A received form message row. Exposes holder.viewModel as the analytic center local to the form
 * content composed inside this provider.
 */
@Composable
fun FormMessageHost(
    message: FormMessage,
    viewHolder: FormMessageViewHolder,
    isContinuous: Boolean,
    isShowingSameDate: Boolean
) {
    CompositionLocalProvider(AnalyticCenterHolder.analyticCenter provides viewHolder.viewModel) {
        FormMessageContent(message, viewHolder, isContinuous, isShowingSameDate)
    }
}
