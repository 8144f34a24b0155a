/*
 * Holds a callback and a fixed district list, and each invoke passes that same list to the
 * callback.
 */
package app.resume.ui

import app.hiring.format.CityDistrict

class NotifyListChanged(
    private val onListChanged: (List<CityDistrict>) -> Unit,
    private val items: List<CityDistrict>,
) : () -> Unit {
    override fun invoke() {
        onListChanged(items)
    }
}
