package app.post.ui

class PollRefreshAction(
    private val owner: PollOptionViewHolder,
) : () -> Unit {
    override fun invoke() {
        // The position may be null when the holder is not bound, and it is passed on unchanged.
        owner.listener.onPositionChanged(owner.adapterPositionOrNull)
    }
}
