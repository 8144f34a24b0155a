/*
 * Shows or hides the submit button of a question item according to the Boolean it receives.
 */
package viewholder

import androidx.core.view.isVisible
import com.obtefen.gale.databinding.HolderQuestionItemBinding

internal class SubmitVisibilityLambda(
    private val binding: HolderQuestionItemBinding,
) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        binding.tvBtnSubmit.isVisible = visible
    }
}
