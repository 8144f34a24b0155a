/*
 * Binds a list of card frames into selectable tiles, each showing the frame's small image plus a
 * check or lock mark. The marks come from the current user's profile and unlock state, both read
 * through the holder's deslaManager, and tile clicks are handed to ConditionalSendAction.
 */
package app.dating

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.dating.ui.ConditionalSendAction
import app.dating.ui.DatingCardFrameHolder
import app.dating.model.CardFrame
import app.ui.image.BindingViewHolder.Companion.loadImageResource

class CardFrameAdapter(val listener: CardListener) :
    RecyclerView.Adapter<DatingCardFrameHolder>() {
    /**
     * Plain var with no setter, so assigning a new list does not notify the adapter; the
     * RecyclerView only redraws after a separate notify call.
     */
    var cardFrames: List<CardFrame> = emptyList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DatingCardFrameHolder =
        DatingCardFrameHolder.from(parent, listener)


    override fun onBindViewHolder(
        holder: DatingCardFrameHolder,
        position: Int
    ) {
        val item = cardFrames[position]
        with(holder.binding) {
            holder.apply {
                ivCardFrame.loadImageResource(item.smallFrame)
            }
            val isSelectedFrame =
                CardFrame.Companion.from(holder.deslaManager.myProfile()?.cardFrame) == item
            // When unlocked, exactly one check shows: the active check on the frame matching the
            // profile's frame, and the plain check on every other frame. When locked, the lock
            // shows on every tile, plus the active check on a matching frame.
            ivCheckActive.isVisible = isSelectedFrame
            ivCheck.isVisible = holder.deslaManager.isUnlocked() && !isSelectedFrame
            ivLock.isVisible = !holder.deslaManager.isUnlocked()
            holder.apply {
                llRoot.throttleClick(onClick = ConditionalSendAction(holder, item))
            }
        }
    }

    override fun getItemCount(): Int {
        return cardFrames.size
    }
}
