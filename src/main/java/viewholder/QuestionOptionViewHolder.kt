/*
 * Inflates a question option row and exposes the listener, so click callbacks built outside the
 * holder can report the chosen option.
 */
package viewholder

import android.view.ViewGroup
import app.ui.image.BindingViewHolder
import com.obtefen.gale.databinding.HolderQuestionOptionItemBinding
import app.extension.layoutInflater
import listeners.ChoiceOptionListener

class QuestionOptionViewHolder(
    parent: ViewGroup,
    val listener: ChoiceOptionListener
) : BindingViewHolder<HolderQuestionOptionItemBinding>(
    HolderQuestionOptionItemBinding.inflate(parent.layoutInflater, parent, false)
)
