/*
 * Row view holder for a news tag, inflated by a reflective call to the binding's static inflate
 * method without attaching to the parent. bind writes the tag name and thumbnail, then installs a
 * TagClickAction so the listener receives the tag on a throttled tap.
 */
package app.social.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.ui.BindingViewHolder
import app.extension.layoutInflater
import app.ui.image.BindingViewHolder.Companion.loadImageUrl
import com.alsaria.social.mvvm.model.data.news.TagData
import com.alsaria.social.databinding.HolderTagBinding
import social.callback.TagCallback

class TagHolder(parent: ViewGroup, val listener: TagCallback) :
    BindingViewHolder<HolderTagBinding>(
        HolderTagBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, parent.layoutInflater, parent, false) as HolderTagBinding
    ) {

    companion object {
        const val VIEW_TYPE = 0
    }

    fun bind(tagData: TagData) {
        binding.tvTagName.text = tagData.tag
        binding.ivThumbnail.loadImageUrl(tagData.picture)
        // Each bind creates a fresh action holding this call's tagData.
        binding.root.throttleClick(function = TagClickAction(this, tagData))
    }
}
