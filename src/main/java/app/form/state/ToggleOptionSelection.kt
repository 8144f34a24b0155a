package app.form.state

import com.alsaria.megaphone.mvvm.model.data.form.MpFormOption

object ToggleOptionSelection: (MpFormOption) -> MpFormOption {
    /**
     * Flips selected through NegateBoolean, so an unset flag becomes true.
     */
    override fun invoke(option: MpFormOption) =
        option.copy(selected = NegateBoolean)
}
