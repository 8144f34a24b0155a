/*
 * Binds fixedValue first, turning a three-Int function into a two-Int callback.
 */
package app.formscreen

class TripleArgForwardingLambda(
    val function: (Int, Int, Int) -> Unit,
    val fixedValue: Int
) : (Int, Int) -> Unit {
    override fun invoke(first: Int, second: Int) {
        function.invoke(fixedValue, first, second)
    }
}
