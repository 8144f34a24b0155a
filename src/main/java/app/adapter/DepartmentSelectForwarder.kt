/*
 * Handles a row tap by storing the tapped item as selected and rebinding all rows, so the previous
 * selection is cleared.
 */
package app.adapter

import app.content.lists.CalraBex

internal class DepartmentSelectForwarder(
    private val adapter: DepartmentAdapter
) : Function1<CalraBex, Unit> {

    override fun invoke(item: CalraBex) {
        adapter.selectedDepartment = item
        adapter.notifyDataSetChanged()
    }
}
