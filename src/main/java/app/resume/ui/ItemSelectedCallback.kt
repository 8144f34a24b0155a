/*
 * Captures the item and flag when built, so each click reports the values from the composition
 * that created it.
 */
package app.resume.ui

import app.hiring.format.CityDistrict

/**
 * 點擊區域項目時，把 (CityDistrict, Boolean) 交回 caller。
 */
class ItemSelectedCallback(
    private val item: CityDistrict,
    private val callback: (CityDistrict, Boolean) -> Unit,
    private val selected: Boolean,
) : () -> Unit {
    override fun invoke() {
        callback(item, selected)
    }
}
