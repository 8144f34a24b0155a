/*
 * Card holder that steps its photo pager forward with wraparound and shows one group of profile
 * sections for each photo.
 */
package app.dating.ui

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.extension.layoutInflater
import androidx.viewbinding.ViewBinding
import app.base3.BaseDeslaBindingViewHolder
import com.obtefen.desla.databinding.HolderMyDatingCardBinding

class MyDatingCardViewHolder(binding: HolderMyDatingCardBinding) :
    BaseDeslaBindingViewHolder<HolderMyDatingCardBinding>(binding) {
    fun advancePhoto(position: Int, photoCount: Int) {
        // Advances one step and wraps to 0 past the last photo; for example, position 2 of 3
        // photos gives 0.
        val newPosition = if (position < photoCount - 1) {
            position + 1
        } else {
            0
        }
        binding.vp2Photos.currentItem = newPosition
        binding.datingPhotoIndicatorView.setSelected(newPosition)
        // Sections cycle every three photos: 0 shows job and zodiac, 1 shows intro, 2 shows self
        // tags, and 3 repeats 0.
        binding.llUserJob.isVisible = newPosition % 3 == 0
        binding.llZodiacSign.isVisible = newPosition % 3 == 0
        binding.llUserIntro.isVisible = newPosition % 3 == 1
        binding.llUserSelfTags.isVisible = newPosition % 3 == 2
    }

    companion object {
        const val viewType: Int = 0

        fun from(parent: ViewGroup): MyDatingCardViewHolder =
            MyDatingCardViewHolder(HolderMyDatingCardBinding.inflate(parent.layoutInflater, parent, false))
    }
}
