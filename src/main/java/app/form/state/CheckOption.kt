/*
 * Returns a copy of an option with selected forced to true, whatever it was before.
 */
package app.form.state

import com.alsaria.megaphone.mvvm.model.data.form.MpFormOption

object CheckOption: (MpFormOption) -> MpFormOption {
    override fun invoke(option: MpFormOption) =
        option.copy(selected = true)
}
