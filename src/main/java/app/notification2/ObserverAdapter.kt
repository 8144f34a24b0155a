/*
 * Lets a SpecialityListObserver act as a LiveData Observer of speciality results by passing every
 * onChanged value to it. Equality and hash code follow the wrapped observer, so two adapters
 * around the same instance count as equal.
 */
package app.notification2

import androidx.lifecycle.Observer
import com.alsaria.social.mvvm.model.data.notification.SocialNotificationInfo
import kotlin.jvm.internal.FunctionAdapter
import repository.Result
import kotlin.Function

/**
 * Wraps an existing speciality list observer and delegates all Observer method to this observer
 */


class ObserverAdapter(private val function: SpecialityListObserver) : Observer<Result<List<SocialNotificationInfo>>>,
    FunctionAdapter {

    override fun onChanged(coroutineScope: Result<List<SocialNotificationInfo>>) {
        function.invoke(coroutineScope)
    }

    /**
     * Any Observer that is also a FunctionAdapter is compared by its delegate. Wrappers of
     * different classes are therefore equal if they hold the same delegate.
     */
    override fun equals(other: Any?): Boolean {
        val thisFunctionDelegate = getFunctionDelegate()
        return other is Observer<*> &&
                other is FunctionAdapter &&
                thisFunctionDelegate == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
