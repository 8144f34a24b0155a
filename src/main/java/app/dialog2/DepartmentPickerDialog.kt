/*
 * Shows the fixed DepartmentEntries in a three-column grid with 10 dp spacing. The complete button
 * navigates with a Department built from the chosen entry's value2 and then dismisses.
 */
package app.dialog2

import app.adapter.DepartmentAdapter
import app.base.BaseScreen
import app.extension.addSpacingDecoration
import app.extension.dpToPx
import app.extension.useGridLayoutManager
import navigation.Navigator
import app.search.filter.Department
import department.DepartmentEntries
import com.alsaria.social.databinding.DialogChooseDepartmentBinding
import app.extension.setThrottledClickListener

class DepartmentPickerDialog : BaseScreen<DialogChooseDepartmentBinding>() {

    init {
        expandOnStart = true
        skipCollapsed = true
    }

    override fun shouldMatchParentHeight() = false

    private lateinit var departmentAdapter: DepartmentAdapter

    override fun initViewModel() {
        departmentAdapter = DepartmentAdapter()
    }

    override fun setupViews() {
        binding.rvDepartment.useGridLayoutManager(3)
        binding.rvDepartment.adapter = departmentAdapter
        binding.rvDepartment.addSpacingDecoration(baseActivity!!.dpToPx(10), false)
    }

    override fun observeState() {}

    override fun onShown() {
        // The list is submitted again on every show, not only once at setup.
        departmentAdapter.submitList(DepartmentEntries.entries)
    }

    override fun bindClicks() {
        binding.tvComplete.setThrottledClickListener {
            // When selectedDepartment is null, the click does nothing and the dialog stays open.
            departmentAdapter.selectedDepartment
                ?.let {
                    Navigator.to( baseActivity!!, Department(it.value2), skipHandleByActivity = true)
                    dismissDialog()
                }
        }
    }

    override fun onDismiss() {}

}
