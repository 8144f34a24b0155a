/*
 * Enum of job titles, each with a lowercase string value, whose getDisplayName turns a constant
 * into a localized label by reading a string resource from the given Context.
 */
package app.enums

import android.content.Context
import ui.state.ValueHolder
import com.obtefen.gale.R

enum class JobTitle(override val value: String) : ValueHolder<String> {
    Nurse("nurse"),
    Doctor("doctor"),
    Police("police"),
    Engineer("engineer"),

    Software("software"),
    Hardware("hardware"),
    Fly("fly"),

    Law("law"),
    Pharmacist("pharmacist");

    /**
     * The when is exhaustive, so a new constant needs its own resource branch; some resource names
     * differ from the constant names, e.g. Fly reads job_title_flight_attendant.
     */
    fun getDisplayName(context: Context): String = when (this) {
        Nurse -> context.getString(R.string.job_title_nurse)
        Doctor -> context.getString(R.string.job_title_doctor)
        Police -> context.getString(R.string.job_title_police)
        Engineer -> context.getString(R.string.job_title_engineer)

        Software -> context.getString(R.string.job_title_software_engineer)
        Hardware -> context.getString(R.string.job_title_hardware_engineer)
        Fly -> context.getString(R.string.job_title_flight_attendant)

        Law -> context.getString(R.string.job_title_lawyer)
        Pharmacist -> context.getString(R.string.job_title_pharmacist)
    }
}
