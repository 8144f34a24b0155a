package app.dating.ui

import android.view.ViewGroup
import app.base3.BaseDeslaBindingViewHolder
import app.extension.layoutInflater
import com.obtefen.desla.databinding.HolderDatingCharacterBinding

/** One company of the company list (industry header, logo, name and e-mail domains). */
class CharacterViewHolder(binding: HolderDatingCharacterBinding) :
    BaseDeslaBindingViewHolder<HolderDatingCharacterBinding>(binding) {

    companion object {
        fun from(parent: ViewGroup): CharacterViewHolder =
            CharacterViewHolder(HolderDatingCharacterBinding.inflate(parent.layoutInflater, parent, false))
    }
}
