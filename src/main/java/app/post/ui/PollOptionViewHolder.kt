/*
 * View holder for one editable poll option. act fills the text field and counter from a
 * PollOption, shows the delete icon only when allowed, and wires that icon to PollRefreshAction.
 * The watcher added in init then keeps the counter and isMaxLengthReached current and reports each
 * edit to the listener.
 */
package app.post.ui

import android.text.InputFilter
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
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
    val lengthFilter = InputFilter.LengthFilter(maxLength)

    init {
        // Added once per holder, so rebinding does not stack watchers; typed text goes to the
        // listener with the current position.
        binding.etPollContent.doAfterTextChanged { text ->
            val content = text?.toString().orEmpty()
            // Reaching exactly the limit already counts: 25 characters gives true and 24 gives
            // false.
            isMaxLengthReached = content.length >= maxLength
            binding.tvTextCount.text = "${content.length}/$maxLength"
            listener.onItemAction(adapterPositionOrNull, content)
        }
    }

    fun act(pollOption: app.post.model.PollOption, isDeletable: Boolean) {
        // The filter caps entered text at maxLength, so the counter tops out at 25/25.
        binding.etPollContent.filters = arrayOf(lengthFilter)
        // setText also fires the init watcher, so binding reports this content to the listener
        // once.
        binding.etPollContent.setText(pollOption.content)
        binding.tvTextCount.text = "${pollOption.content.length}/$maxLength"
        binding.ivDeleteOption.isVisible = isDeletable
        binding.ivDeleteOption.throttleClick(function = PollRefreshAction(this))
    }

    companion object {
        const val DEFAULT_MAX_LENGTH_FLAG = 0
    }
}
