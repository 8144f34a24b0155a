package megaphone.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.megaphone.AnalyticCenterHolder
import com.alsaria.megaphone.mvvm.model.data.chat.MeetupMessage

/**
 * A received meetup message row. Provides holder.viewModel as the analytic center local, so the
 * content composed inside can log events without receiving it as a parameter.
 */
@Composable
fun MeetupMessageHost(
    viewHolder: MeetupMessageViewHolder,
    message: MeetupMessage,
    isContinuous: Boolean,
    isShowingSameDate: Boolean
) {
    CompositionLocalProvider(AnalyticCenterHolder.analyticCenter provides viewHolder.viewModel) {
        MeetupMessageContent(viewHolder, message, isContinuous, isShowingSameDate)
    }
}
