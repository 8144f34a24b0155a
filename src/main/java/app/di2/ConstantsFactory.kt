/*
 * Builds MpConstants from the scope's Android Context and the AppContext captured at construction;
 * as a single, its first lookup fixes both values for the container.
 */
package app.di2

import android.content.Context
import com.alsaria.megaphone.constants.MpConstants
import config.AppContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ConstantsFactory(
  private val appContext: AppContext,
) : Function2<Scope, ParametersHolder, MpConstants> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): MpConstants {
    return MpConstants(
      context = scope.get<Context>(), app = appContext)
  }
}
