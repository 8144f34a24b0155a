package app.dialog2

import app.adapter.DepartmentAdapter
import app.base.BaseScreen
import app.extension.addSpacingDecoration
import app.extension.dpToPx
import app.extension.useGridLayoutManager
import navigation.Navigator
import app.search.filter.Department
import app.search.filter.DepartmentEntries
import com.alsaria.social.databinding.DialogChooseDepartmentBinding

class DepartmentPickerDialog : BaseScreen<DialogChooseDepartmentBinding>() {

    init {
        expandOnStart = true
        skipCollapsed = true
    }

    override fun shouldMatchParentHeight() = false

    private lateinit var departmentAdapter: DepartmentAdapter

    override fun initAdapters() {
        departmentAdapter = DepartmentAdapter()
    }

    override fun bindViews() {
        binding.rvDepartment.useGridLayoutManager(3)
        binding.rvDepartment.adapter = departmentAdapter
        binding.rvDepartment.addSpacingDecoration(hostActivity!!.dpToPx(10), false)
    }

    override fun observeData() {}

    override fun refreshData() {
        // Every refresh resubmits the full DepartmentEntries list.
        departmentAdapter.submitList(DepartmentEntries.entries)
    }

    override fun bindListeners() {
        binding.tvComplete.setThrottledClickListener {
            // With nothing selected, tapping complete does nothing and the dialog stays open.
            departmentAdapter.selectedDepartment
                ?.let {
                    // value2 of the selected entry is what gets sent. The dialog closes only after
                    // navigating.
                    Navigator.to( baseActivity!!, Department(it.value2), skipHandleByActivity = true)
                    dismissDialog()
                }
        }
    }

    override fun onDismiss() {}

}
