/*
 * Binds a fixed Int to a callback, giving a no-argument action that reports it.
 */
package app.hiring.survey

class IntValueAction(
    private val value: Int,
    private val onSelected: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSelected(value)
    }
}
