package megaphone.chat

import app.chat.meetup.MeetupMessageCard
import app.chat.meetup.MessageBubble
import com.alsaria.megaphone.mvvm.model.data.chat.MeetupMessage
import f1.ComposableLambdas
import l3.ChangedFlags
import megaphone.callback.MegaphoneChatCallback
import androidx.compose.runtime.Composer

object MeetupMessageRenderer {
    fun render(
        meetupMessage: MeetupMessage,
        userId: String?,
        isMine: Boolean,
        isHighlighted: Boolean,
        sendMeetupClickEvent: () -> Unit,
        listener: MegaphoneChatCallback,
        composer: Composer,
        changed: Int
    ) {
        // The restart group lets this call re-run on its own; its fixed key matches the group
        // across recompositions.
        val month = composer.startRestartGroup(1319040203)
        // With changed = 8, every masked term is 0, so MessageBubble gets 196616; the last term
        // shifts by 3 before masking.
        MessageBubble(
            meetupMessage = meetupMessage,
            userId = userId,
            isMine = isMine,
            isHighlighted = isHighlighted,
            listener = listener,
            content = ComposableLambdas.composableLambda(month, 438078413)
            { innerComposer: Composer, innerChanged: Int ->
                if (!((innerChanged and 11) == 2 && innerComposer.skipping))
                    // Inner flags take outer bits shifted down by 6; with changed = 8 both terms
                    // are 0, giving 8.
                    MeetupMessageCard(
                        meetupMessage = meetupMessage,
                        sendMeetupClickEvent = sendMeetupClickEvent,
                        listener = listener,
                        composer = innerComposer,
                        changed = 8.or((changed shr 6).and(896)).or(
                            (changed shr 6).and(
                                7168
                            )
                        )
                    ) else
                    innerComposer.skipToGroupEnd()
            },
            composer = month,
            changed = 196616.or(changed.and(112)).or(changed.and(896))
                .or(changed.and(7168)).or((changed shr 3).and(57344))
        )
        // Recomposition re-runs this function with the same arguments
        val mediaList = month.endRestartGroup()
        // Null means nothing registered for restart; the re-run passes the original flags with bit
        // 0 set.
        mediaList?.block = { innerComposer: Composer, _: Int ->
            render(
                meetupMessage,
                userId,
                isMine,
                isHighlighted,
                sendMeetupClickEvent,
                listener,
                innerComposer,
                ChangedFlags.updateChangedFlags(changed.or(1))
            )
        }
    }
}
