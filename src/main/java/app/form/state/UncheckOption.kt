package app.form.state

import com.alsaria.megaphone.mvvm.model.data.form.MpFormOption

/**
 * Returns a copy of an option with selected forced to false.
 */
object UncheckOption: (MpFormOption) -> MpFormOption {
    override fun invoke(option: MpFormOption) =
        option.copy(selected = false)
}
