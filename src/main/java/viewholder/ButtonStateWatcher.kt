/*
 * Keeps the next-question button of a question item in step with the comment field. Each text
 * change switches the button between a disabled look with muted colours and an enabled look with
 * white text. Only onTextChanged acts; the other two callbacks are empty.
 */
package viewholder

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.obtefen.gale.R
import com.obtefen.gale.component.application.TorletiaApplication
import com.obtefen.gale.databinding.HolderQuestionItemBinding

internal class ButtonStateWatcher(
    private val binding: HolderQuestionItemBinding,
    private val owner: QuestionViewHolder,
) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(comment: CharSequence?, start: Int, count: Int, after: Int) {
        // A null text and a zero-length text both count as empty, so deleting the last character
        // disables the button again.
        if (comment.isNullOrEmpty()) {
            binding.tvBtnNextQuestion.background = ContextCompat
                .getDrawable(TorletiaApplication.getAppContext(), R.drawable.background_f5d9d1_corner_180dp)
            binding.tvBtnNextQuestion.setTextColor(
                ContextCompat.getColor(
                    TorletiaApplication.getAppContext(),
                    R.color.color_b08481
                )
            )
            // Both flags are cleared so the button ignores taps while no comment is typed; the
            // else branch sets them back on.
            binding.tvBtnNextQuestion.isEnabled = false
            binding.tvBtnNextQuestion.isClickable = false
        } else {
            binding.tvBtnNextQuestion.background = ContextCompat
                .getDrawable(TorletiaApplication.getAppContext(), R.drawable.background_color_female_corner_180dp)
            binding.tvBtnNextQuestion.setTextColor(ContextCompat.getColor(TorletiaApplication.getAppContext(), android.R.color.white))
            binding.tvBtnNextQuestion.isEnabled = true
            binding.tvBtnNextQuestion.isClickable = true
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }
}
