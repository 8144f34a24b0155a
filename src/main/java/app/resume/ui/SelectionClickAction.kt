/*
 * Binds a row click to the selection handler with the selected list, items[index] and the row's
 * checked flag.
 */
package app.resume.ui

class SelectionClickAction(
    private val onSelectionChanged: (MutableList<String>, String, Boolean) -> Unit,
    private val selectedItems: MutableList<String>,
    private val items: List<String>,
    private val index: Int,
    private val checked: Boolean
) : () -> Unit {
    override fun invoke() = onSelectionChanged(selectedItems, items[index], checked)
}
