package validation

import android.content.Context
import app.model2.EnumValue
import com.alsaria.megaphone.mvvm.model.data.form.MpFormQuestion
import com.obtefen.gale.R

/**
 * The message shown for a question whose answer is not valid: the least number of options to
 * select or rank when the question asks for more than one, otherwise "required".
 */
fun getErrorStringRes(question: MpFormQuestion, context: Context): String {
    val minimum = question.minimumSelected ?: 0
    return when {
        question.type == EnumValue.Ranking ->
            context.getString(R.string.form_least_ranked, (question.options?.size ?: minimum).toString())
        question.type == EnumValue.MultipleSelection && minimum > 1 ->
            context.getString(R.string.form_least_selected, minimum.toString())
        else -> context.getString(R.string.form_required)
    }
}
