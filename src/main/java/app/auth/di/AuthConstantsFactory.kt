/*
 * Koin definition that builds AuthConstants from the Android Context resolved out of the calling
 * scope and the AppContext fixed when this factory was constructed.
 */
package app.auth.di

import android.content.Context
import com.alsaria.auth.constants.AuthConstants
import config.AppContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthConstantsFactory(private val config: AppContext) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(_this: Scope, params: ParametersHolder): Any {
        return AuthConstants(_this.get(Context::class, null, null), config)
    }
}
