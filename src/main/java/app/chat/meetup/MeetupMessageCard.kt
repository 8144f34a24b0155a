/*
 * Renders one meetup chat message as a white card with rounded corners, showing an optional
 * banner, the title, wrapping tag chips, and a panel with the start date, a time-of-day line and a
 * detail button. A tap on the card or on the button passes the message link to
 * listener.onChatClosed, and the button then also calls sendMeetupClickEvent. A long press calls
 * listener.onMessageStatusChanged with false. If the message has no start time, both date lines
 * use the current time instead.
 */
package app.chat.meetup

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.BorderedButton
import app.ui2.ImageWithUrl as RemoteImage
import app.ui2.TagChip
import com.alsaria.megaphone.mvvm.model.data.chat.MeetupMessage
import com.obtefen.gale.R
import megaphone.callback.MegaphoneChatCallback as ChatMessageListener
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Arrangement as ArrangementConstants
import androidx.compose.ui.Alignment as AlignmentConstants
import ui.datepicker.formatDateTime as toPatternString
import java.time.LocalDateTime
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import java.util.Locale

/**
 * The whole card is one click target. Its children add no handlers of their own except the detail
 * button.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
fun MeetupMessageCard(
    meetupMessage: MeetupMessage,
    modifier: Modifier = Modifier,
    sendMeetupClickEvent: () -> Unit,
    listener: ChatMessageListener,
) {
    // The interaction source is remembered so that it survives recomposition. It is passed
    // together with indication = null, so presses show no ripple or highlight.
    val mutableInteractionSource = remember {
        MutableInteractionSource()
    }

    // The 10.dp spacing applies between every child, so the Spacers at the top and bottom add 5.dp
    // on top of that gap.
    androidx.compose.foundation.layout.Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .background(Color.White, RoundedCornerShape(10.dp))
            .combinedClickable(
                interactionSource = mutableInteractionSource,
                indication = null,
                onLongClick = {
                    listener.onMessageStatusChanged(meetupMessage, false)
                },
                onClick = {
                    listener.onChatClosed(meetupMessage.link)
                }
            ),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = AlignmentConstants.Start
    ) {
        // isNullOrEmpty skips the banner for both a null URL and an empty URL, so no placeholder
        // is drawn in either case.
        if (!meetupMessage.bannerUrl.isNullOrEmpty()) {
            // Only the top corners are clipped, to match the card's 10.dp background shape. The
            // bottom corners stay square because the content continues below.
            RemoteImage(
                url = meetupMessage.bannerUrl,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .clip(
                        RoundedCornerShape(
                            topStart = 10.dp,
                            topEnd = 10.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp
                        )
                    ),
                placeholder = R.mipmap.placeholder_banner
            )
        }

        // This adds 5.dp of air below the banner. When there is no banner, it sits at the top of
        // the card instead.
        Spacer(modifier = Modifier.height(5.dp))

        Text(
            text = meetupMessage.title,
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .fillMaxWidth(1f),
            color = colorResource(R.color.colorAccent),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            lineHeight = 24.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // FlowRow wraps the chips onto new lines. With an empty tag list, the row and its padding
        // are left out entirely.
        if (meetupMessage.tags.isNotEmpty()) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalArrangement = Arrangement.spacedBy(5.dp),
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth(1f)
            ) {
                meetupMessage.tags.forEach {
                    TagChip(tagName = it)
                }
            }
        }

        // Padding is applied before the background and again after it. The first 10.dp acts as an
        // outer margin and the second as inner padding, so changing the order changes which area
        // is tinted.
        androidx.compose.foundation.layout.Row(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .fillMaxWidth(1f)
                .background(colorResource(R.color.colorPrimary), RoundedCornerShape(10.dp))
                .padding(10.dp),
            verticalAlignment = AlignmentConstants.CenterVertically,
            horizontalArrangement = ArrangementConstants.SpaceBetween
        ) {
            Column(
                verticalArrangement = ArrangementConstants.Center,
                horizontalAlignment = AlignmentConstants.Start,
                modifier = Modifier.padding(end = 10.dp)
            ) {
                // A missing start time falls back to the current time. Both date lines therefore
                // always render, even when no meetup time exists.
                val startDate = meetupMessage.startAt ?: LocalDateTime.now()
                Text(
                    text = startDate.toPatternString(pattern = "yyyy.MM.dd"),
                    color = colorResource(R.color.colorAccent),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 22.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // Chinese labels for the AM/PM field
                val customNames = mapOf(
                    (0).toLong() to "早上",
                    (1).toLong() to "下午",
                    (2).toLong() to "晚上"
                )

                // This guard lets only the first 'a' in the pattern add an AM/PM field. A second
                // 'a' would otherwise append the field twice.
                var amPmAppended = false
                // The pattern is walked one character at a time. Letters map to numeric fields,
                // and spaces and any other characters become literals. For this pattern, only the
                // 'a' branch, the 'h' branch and the literal branch are reached.
                val formatter = DateTimeFormatterBuilder().apply {
                    "a h 點".forEach { char ->
                        when (char) {
                            'y' -> appendValue(ChronoField.YEAR)
                            'm' -> appendValue(ChronoField.MINUTE_OF_HOUR)
                            's' -> appendValue(ChronoField.SECOND_OF_MINUTE)
                            'h' -> appendValue(ChronoField.CLOCK_HOUR_OF_AMPM)
                            'H' -> appendValue(ChronoField.HOUR_OF_DAY)
                            'd' -> appendValue(ChronoField.DAY_OF_MONTH)
                            'M' -> appendValue(ChronoField.MONTH_OF_YEAR)
                            'a' -> if (!amPmAppended) {
                                // AMPM_OF_DAY is 0 before noon and 1 from noon onward. The label
                                // comes from customNames under that key instead of from the
                                // locale.
                                appendText(ChronoField.AMPM_OF_DAY, customNames)
                                amPmAppended = true
                            }
                            else -> appendLiteral(char)
                        }
                    }
                }.toFormatter(Locale.CHINESE)

                // This is a worked example for 14:30. AMPM_OF_DAY is 1, so the label for key 1 is
                // used, followed by a space. CLOCK_HOUR_OF_AMPM gives 2, with no zero padding,
                // followed by a space and the trailing literal. Minutes are not shown.
                Text(
                    text = startDate.format(formatter),
                    color = colorResource(R.color.colorGray2),
                    fontSize = 15.sp,
                    lineHeight = 22.sp
                )
            }

            // The button opens the same link as a tap on the card. It then also calls
            // sendMeetupClickEvent, after onChatClosed has returned.
            BorderedButton(
                text = stringResource(R.string.meetup_go_detail),
                fontWeight = FontWeight.Bold,
                onButtonClick = {
                    listener.onChatClosed(meetupMessage.link)
                    sendMeetupClickEvent()
                },
                textColor = colorResource(R.color.colorObvious2),
                background = Color.White,
                borderColor = colorResource(R.color.colorObvious2),
                disabledBackground = Color.White,
                fontSize = 13,
                lineHeight = 20,
                cornerRadius = 10.dp
            )
        }

        // This mirrors the top spacer, so the panel does not touch the card's rounded bottom edge.
        Spacer(modifier = Modifier.height(5.dp))
    }
}
