/*
 * Shows companies as a list grouped under character-type headers. Each row compares itself with
 * the row before it to decide whether to show the header. Diffing treats rows with the same
 * company id as the same item.
 */
package app.dating

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.dating.ui.AtPrefixMapper
import app.dating.ui.CharacterViewHolder
import app.ui.image.BindingViewHolder.Companion.loadImageUrl
import com.torletia.base.mvvm.model.data.rate.Company

class CharacterListAdapter :
    ListAdapter<Company, CharacterViewHolder>(CharacterDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CharacterViewHolder = CharacterViewHolder.from(parent)

    override fun onBindViewHolder(holder: CharacterViewHolder, position: Int) {
        val currentItem = getItem(position)
        // Only the first tag is compared. If the previous first tag is "a" and the current one is
        // "a", the header is hidden; if the current one is "b", it is shown. Null tags and an
        // empty tag list both give null, so they count as the same group.
        val prevItem = if (position == 0) null else getItem(position - 1)
        // A header is shown when the tag group changes from the previous item
        val showHeader = position == 0 ||
                prevItem?.tags?.let { it.firstOrNull() } != currentItem.tags?.let { it.firstOrNull() }
        with(holder.binding) {
            holder.apply {
                ivCompanyImage.loadImageUrl(
                    imageUrl = currentItem.img,
                )
            }
            tvCharacterType.isVisible = showHeader
            // The header text is set even when the header is hidden, so a recycled view always
            // carries this row's type.
            tvCharacterType.text = currentItem.getCharacterType()
            tvCharacterName.text = currentItem.name
            // Each email suffix goes through AtPrefixMapper and sits on its own line; an empty
            // suffix list leaves the text empty.
            tvCharacterEmailDomain.text = currentItem.emailSuffix.joinToString(
                separator = "\n",
                transform = AtPrefixMapper
            )
        }

    }

    /**
     * <pre>
     * Provides diffing for [Company] items in the RecyclerView.
     * </pre>
     */
    class CharacterDiffCallback : DiffUtil.ItemCallback<Company>() {
        /**
         * Identity is the company id. Any difference that equals detects then marks the row as
         * changed, so it is rebound.
         */
        override fun areItemsTheSame(oldItem: Company, newItem: Company) =
            oldItem.companyId == newItem.companyId

        override fun areContentsTheSame(oldItem: Company, newItem: Company): Boolean {
            return oldItem == newItem
        }
    }
}
