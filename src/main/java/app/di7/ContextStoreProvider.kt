/*
 * Koin definition that builds a UserInfoManager from the scope's Context and hands it out under
 * the UserInfoViewModel type. Callers resolving UserInfoViewModel therefore receive this manager;
 * the parameters are ignored.
 */
package app.di7

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import userinfo.UserInfoManager
import app.user.UserInfoViewModel

// UserInfoManager
class ContextStoreProvider : Lambda<UserInfoViewModel>(2), Function2<Scope, ParametersHolder, UserInfoViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserInfoViewModel {
        return UserInfoManager(scope.get(Reflection.getOrCreateKotlinClass(Context::class.java)) as Context)
    }

    companion object {
        val instance = ContextStoreProvider()
    }
}
