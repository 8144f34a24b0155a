package app.di7

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import userinfo.UserInfoManager

// UserInfoManager
class ContextStoreProvider : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        // Creates a new UserInfoManager on every call from the Context cast out of scope.a.
        return UserInfoManager(scope.get(Reflection.getOrCreateKotlinClass(Context::class.java)) as Context)
    }

    companion object {
        val instance = ContextStoreProvider()
    }
}
