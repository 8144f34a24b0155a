/*
 * Binds fixedValue first, then passes a nullable Int and an Int through unchanged, in order.
 */
package app.formscreen

class TripleForwardingLambda(
    val function: (Int, Int?, Int) -> Unit,
    val fixedValue: Int
) : (Int?, Int) -> Unit {
    override fun invoke(first: Int?, second: Int) {
        function.invoke(fixedValue, first, second)
    }
}
