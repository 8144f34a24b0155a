/*
 * Adapts a one-argument function into a LiveData Observer whose equality and hash follow the
 * wrapped function. As a result, adapters around the same function compare equal.
 */
package com.obtefen.desla.mvvm.view.profile

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(
    val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: Any?) {
        function.invoke(value);
    }

    override fun equals(other: Any?): Boolean {
        val previous: Boolean
        // Only another Observer that also implements FunctionAdapter can be equal. Anything else
        // makes previous true, and equals returns false.
        if (other is Observer<*>) {
            previous = other !is FunctionAdapter
        } else {
            previous = true
        }
        val next = (other as? FunctionAdapter)?.getFunctionDelegate()
        return !previous && function == next
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
