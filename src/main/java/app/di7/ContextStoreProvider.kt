package app.di7

import android.content.Context
import g10.a_2
import j10.b_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import userinfo.UserInfoManager

// UserInfoManager
class ContextStoreProvider : Lambda<Any?>(2), Function2<b_2, a_2, Any?> {
    override fun invoke(scope: b_2, parameters: a_2): Any? {
        // Creates a new UserInfoManager on every call from the Context cast out of scope.a.
        return UserInfoManager(scope.a(null, Reflection.getOrCreateKotlinClass(Context::class.java), null) as Context)
    }

    companion object {
        val instance = ContextStoreProvider()
    }
}
