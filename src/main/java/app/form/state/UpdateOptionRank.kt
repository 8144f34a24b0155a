/*
 * Sets an option's rank and selected flag to fixed values and ignores the old ones; rank 2 with
 * required false gives rank 2, unselected, and a null rank clears it.
 */
package app.form.state

import com.alsaria.megaphone.mvvm.model.data.form.MpFormOption

class UpdateOptionRank(private val rank: Int?, private val required: Boolean): (MpFormOption) -> MpFormOption {
    override fun invoke(option: MpFormOption): MpFormOption {
        return option.copy(
            rank = ConstantInteger(rank),
            selected = ConstantBoolean(required)
        )
    }
}
