package ui.datepicker

import b5.o0_2
import com.google.android.material.datepicker.a_2
import com.google.android.material.datepicker.j0_2
import com.google.android.material.datepicker.j_2
import com.google.android.material.datepicker.n0_2
import com.google.android.material.datepicker.x_2

object DatePickerLauncher {

    fun show(
        selectedSeconds: Long?,
        supportFragmentManager: o0_2,
        onDateSelected: (Long) -> Unit,
        maxSelectableSeconds: Long? = null,
        themeResId: Int? = null
    ) {

        // The preselection is clamped to the maximum. With a maximum of 100 s, a selected 150 s
        // opens at 100000 ms.
        val safeSelectionMillis:Long?= selectedSeconds?.let { selected ->

            val maxMillis = maxSelectableSeconds?.times(1000)
            val selectedMillis = selected * 1000

            if (maxMillis != null && selectedMillis > maxMillis) {
                maxMillis
            } else {
                selectedMillis
            }
        }

        val constraintsBuilder =a_2.b_2()
            maxSelectableSeconds?.let {
                // The upper bound is given in milliseconds, matching the seconds-to-milliseconds
                // conversion above.
                constraintsBuilder.b = it * 1000
            }
        constraintsBuilder.e= j_2(n0_2.c().getTimeInMillis())

            val pickerBuilder =x_2.e_2<Long>(j0_2())
                    pickerBuilder.e =  safeSelectionMillis
        pickerBuilder.c = constraintsBuilder.a()

        themeResId?.let {
            pickerBuilder.b = it
        }
        val picker = pickerBuilder.a()
        picker.I1(supportFragmentManager, picker.toString())
        val callback= DateSelectionLambda(picker,onDateSelected )
        val dateChangeListener = DateChangeListener(callback)
        // The listener is attached only after the picker has been shown.
        picker.G0.add(dateChangeListener)
    }
}
