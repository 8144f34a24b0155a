/*
 * Function object that passes every string it receives, unchanged, to the wrapped callback.
 */
package app.resume.ui

class StringCallbackLambda(
    private val callback: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(p1: String) {
        callback(

            p1
        )
    }

}
