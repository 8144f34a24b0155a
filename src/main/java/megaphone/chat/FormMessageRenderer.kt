package megaphone.chat

import app.chat.meetup.FormMessageItem
import app.chat.meetup.MegaphoneMessageRow
import com.alsaria.megaphone.mvvm.model.data.chat.FormMessage
import f1.ComposableLambdas
import l3.ChangedFlags
import megaphone.callback.MegaphoneChatCallback
import androidx.compose.runtime.Composer

object FormMessageRenderer {
    fun render(
        formMessage: FormMessage,
        userId: String?,
        isMine: Boolean,
        isHighlighted: Boolean,
        listener: MegaphoneChatCallback,
        sendFormClickEvent: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        // Restart group so this call can re-run alone; its fixed key matches the group across
        // recompositions.
        val month = composer.startRestartGroup(1813956097)
        // With changed = 8 every masked term is 0, so the row gets 196616; here the last term
        // masks changed without shifting.
        MegaphoneMessageRow(
            formMessage = formMessage,
            userId = userId,
            isMine = isMine,
            isHighlighted = isHighlighted,
            listener = listener,
            formContent = ComposableLambdas.composableLambda(month, -1836307628)
            { innerComposer: Composer, innerChanged: Int ->
                if (!((innerChanged and 11) == 2 && innerComposer.skipping))
                    // Inner flags take outer bits shifted down by 6; with changed = 8 the result
                    // is 8.
                    FormMessageItem(
                        formMessage = formMessage,
                        listener = listener,
                        sendFormClickEvent = sendFormClickEvent,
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
                .or(changed.and(7168)).or(changed.and(57344))
        )
        // Recomposition re-runs this function with the same arguments
        val mediaList = month.endRestartGroup()
        // Null means nothing registered for restart; the re-run keeps all arguments and sets bit 0
        // of the flags.
        mediaList?.block = { innerComposer: Composer, _: Int ->
            render(
                formMessage = formMessage,
                userId = userId,
                isMine = isMine,
                isHighlighted = isHighlighted,
                listener = listener,
                sendFormClickEvent = sendFormClickEvent,
                composer = innerComposer,
                changed = ChangedFlags.updateChangedFlags(changed.or(1))
            )
        }
    }
}
