package app.post.ui

import android.text.InputFilter
import android.view.ViewGroup
import app.base.ui.BindingViewHolder
import app.extension.layoutInflater
import com.alsaria.social.databinding.HolderPollOptionBinding
import social.callback.ItemActionCallback

class PollOptionViewHolder(
    parent: ViewGroup,
    val listener: ItemActionCallback,
) : BindingViewHolder<HolderPollOptionBinding>(
    HolderPollOptionBinding.inflate(parent.layoutInflater(), parent, false),
) {
    val maxLength = 25
    var isMaxLengthReached = false
    /**
     * Built once from maxLength, so the filter stays at 25 characters. LengthFilter truncates
     * longer input.
     */
    val lengthFilter = InputFilter.LengthFilter(maxLength)

    companion object {
        const val DEFAULT_MAX_LENGTH_FLAG = 0
    }
}
