/*
 * Passes a tapped vote option to the adapter's onOptionClick, reading it at tap time. If it is
 * null, nothing happens.
 */
package app.adapter

import com.alsaria.social.mvvm.model.data.post.Votes

internal class VoteOptionClickForwarder(
    private val adapter: VoteOptionAdapter
) : Function1<Votes.Option, Unit> {

    override fun invoke(option: Votes.Option) {
        adapter.onOptionClick?.invoke(option)
    }
}
