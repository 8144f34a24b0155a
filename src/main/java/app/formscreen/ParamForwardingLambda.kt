/*
 * Binds fixedValue first, then passes the nullable Int and the plain Int through unchanged, in
 * order.
 */
package app.formscreen

class ParamForwardingLambda(
    val function: (Int, Int?, Int) -> Unit,
    val fixedValue: Int
) : (Int?, Int) -> Unit {
    override fun invoke(firstParam: Int?, secondParam: Int) {
        function(fixedValue, firstParam, secondParam)
    }
}
