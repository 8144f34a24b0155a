/*
 * Creates a NotificationChannelSpec from the scope's Android Context; as a single, it is built on
 * first lookup and then reused.
 */
package app.di2

import android.content.Context
import notification.NotificationChannelSpec
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextServiceFactory : Function2<Scope, ParametersHolder, NotificationChannelSpec> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationChannelSpec {
    return NotificationChannelSpec(
      context = scope.get<Context>())
  }
}
