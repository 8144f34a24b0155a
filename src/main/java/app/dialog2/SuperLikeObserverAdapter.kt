/*
 * Turns a plain function into a lifecycle Observer by forwarding each value to it.
 */
package app.dialog2

import androidx.lifecycle.Observer

class SuperLikeObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)
}
