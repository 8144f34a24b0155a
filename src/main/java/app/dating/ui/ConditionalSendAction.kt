/*
 * Click callback that reports its card frame to the holder's listener only while the holder's
 * deslaManager reports isAvailable; otherwise the click does nothing.
 */
package app.dating.ui

import app.dating.model.CardFrame

class ConditionalSendAction(val holder: DatingCardFrameHolder, val item: CardFrame) : () -> Unit {
    override fun invoke() {
        if (holder.deslaManager.isAvailable) {
            holder.listener.onCardFrameSelected(item)
        }
    }
}
