/*
 * Binds fixedValue as the first argument, which leaves a one-String callback.
 */
package app.formscreen

class TextForwardingLambda(
    val function: (Int, String) -> Unit,
    val fixedValue: Int
) : (String) -> Unit {
    override fun invoke(text: String) {
        function(fixedValue, text)
    }
}
