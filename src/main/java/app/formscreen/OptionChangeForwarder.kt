/*
 * Binds fixedValue as the first argument of function, so the callback's two MpFormOption values
 * pass through in their given order.
 */
package app.formscreen

import com.alsaria.megaphone.mvvm.model.data.form.MpFormOption

class OptionChangeForwarder(
    val function: (Int, MpFormOption, MpFormOption) -> Unit,
    val fixedValue: Int
) : (MpFormOption, MpFormOption) -> Unit {

    override fun invoke(fromOption: MpFormOption, toOption: MpFormOption) {
        function.invoke(fixedValue, fromOption, toOption)
    }
}
