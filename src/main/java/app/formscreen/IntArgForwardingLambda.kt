/*
 * Binds fixedValue as the first argument, which leaves a one-Int callback.
 */
package app.formscreen

class IntArgForwardingLambda(
    val function: (Int, Int) -> Unit,
    val fixedValue: Int
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        function(fixedValue, value)
    }
}
