/*
 * Binds fixedValue first, turning a two-Int function into a one-Int callback.
 */
package app.formscreen

class ArgForwardingLambda(
    val function: (Int, Int) -> Unit,
    val fixedValue: Int
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        function(fixedValue, value)
    }
}
