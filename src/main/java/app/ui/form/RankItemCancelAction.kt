/*
 * Wraps a cancel callback as a no-argument function that passes the option's index in
 * question.options, or -1 when it is missing or null.
 */
package app.ui.form

import com.alsaria.megaphone.mvvm.model.data.form.MpFormOption
import com.alsaria.megaphone.mvvm.model.data.form.MpFormQuestion

class RankItemCancelAction(
    private val question: MpFormQuestion,
    private val option: MpFormOption,
    private val onCancel: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        val index = question.options?.indexOf(option) ?: -1
        onCancel(index)
    }
}
