/*
 * Koin definition that builds AppAuthHeaders from the Android context Koin was started with and
 * the UserDatabase resolved from the same scope.
 */
package app.auth.di

import auth.headers.AppAuthHeaders
import com.alsaria.auth.model.database.UserDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LocalAuthRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(_this: Scope, params: ParametersHolder): Any {
        return AppAuthHeaders(_this.androidContext(), _this.get(UserDatabase::class, null, null))

    }
}
