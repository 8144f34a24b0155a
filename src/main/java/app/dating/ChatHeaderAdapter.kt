/*
 * Shows a single fixed header row for a dating chat. The adapter reports one item, inflates the
 * header binding for it and hands the holder the chat info given at construction.
 */
package app.dating

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dating.ui.ChatHeaderViewHolder
import app.extension.layoutInflater
import com.obtefen.desla.databinding.HolderDatingChatHeaderBinding
import com.obtefen.desla.mvvm.model.data.DatingChatInfo

class ChatHeaderAdapter(
    private val chatInfo: DatingChatInfo
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The count is fixed at one whatever chatInfo holds, so onBindViewHolder only ever sees
     * position 0.
     */
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = HolderDatingChatHeaderBinding.inflate(parent.layoutInflater, parent, false)
        return ChatHeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ChatHeaderViewHolder.
        val headerHolder = holder as ChatHeaderViewHolder
        headerHolder.bindData(chatInfo)
    }

}
