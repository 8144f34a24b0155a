/*
 * Koin definition that builds UserPreferences from the Android context held by Koin;
 * androidContext() throws if Koin started without one.
 */
package app.di7

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import userinfo.UserPreferences

object RepositoryBinding : (Scope, ParametersHolder) -> UserPreferences {
    override fun invoke(scope: Scope, params: ParametersHolder): UserPreferences {
        return UserPreferences(scope.androidContext())
    }
}
