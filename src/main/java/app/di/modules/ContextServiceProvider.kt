/*
 * Koin definition that resolves a Context from the calling scope and wraps it in a new
 * NotificationChannelConfig. Resolution fails with Koin's exception if no Context definition is
 * loaded, and the call parameters go unused.
 */
package app.di.modules

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import notify.channel.NotificationChannelConfig

// NotificationChannelConfig
class ContextServiceProvider : Lambda<NotificationChannelConfig>(2), Function2<Scope, ParametersHolder, NotificationChannelConfig> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationChannelConfig {
        return NotificationChannelConfig(scope.get(Reflection.getOrCreateKotlinClass(Context::class.java)) as Context)
    }

    companion object {
        val instance = ContextServiceProvider()
    }
}
