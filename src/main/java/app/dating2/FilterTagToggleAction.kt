/*
 * Handles a tap on a job-title filter tag in DatingFilterDialog. When selected is false it only
 * launches AppLauncher; otherwise it flips the tag in jobSelection and refreshes the dialog.
 */
package app.dating2

import app.enums.JobTitle
import app.launcher.AppLauncher
import com.obtefen.desla.databinding.ViewFilterTagBinding

class FilterTagToggleAction(
    private val selected: Boolean,
    private val host: DatingFilterDialog,
    private val tag: JobTitle,
    private val binding: ViewFilterTagBinding,
) : () -> Unit {
    override fun invoke() {
        if (!selected) {
            AppLauncher.launch(host.baseActivity!!)
            return
        }

        val selections = host.viewModel.jobSelection
        // A missing key counts as false, so a tag's first tap stores true.
        val next = !selections.getOrDefault(tag.value, false)
        selections[tag.value] = next
        val noJobsSelected = host.isNoJobSelected()

        // An empty selection rebuilds every tag; otherwise only this tag is restyled.
        if (noJobsSelected) {
            host.populateJobs()
        } else {
            host.styleJobTag(binding, next)
        }

        host.updateAnyJobLabel(noJobsSelected)
        host.applyFilters()
    }
}
