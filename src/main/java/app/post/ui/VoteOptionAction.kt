/*
 * Sends the chosen vote option to the holder's listener, if set.
 */
package app.post.ui

import com.alsaria.social.mvvm.model.data.post.Votes

class VoteOptionAction(val holder: VoteOptionViewHolder, val option: Votes.Option) : () -> Unit {

    override fun invoke() {
        holder.listener?.invoke(option)
    }

}
