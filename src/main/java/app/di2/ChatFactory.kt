/*
 * Creates a new ChatDataSource with no arguments; as a factory, each lookup, including
 * FormRankViewModel's, gets its own.
 */
package app.di2

import megaphone.ChatDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChatFactory : Function2<Scope, ParametersHolder, ChatDataSource> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): ChatDataSource {
    return ChatDataSource()
  }
}
