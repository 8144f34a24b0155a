/*
 * Koin definition that builds Constants from the Context resolved in the calling scope, so a
 * Context binding must exist. Unlike DeslaConstantsProvider, it loads no native library.
 */
package app.di7

import android.content.Context
import com.obtefen.gale.constants.Constants
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

// Constants
class GaleConstantsProvider : Lambda<Constants>(2), Function2<Scope, ParametersHolder, Constants> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Constants {
        return Constants(scope.get(Reflection.getOrCreateKotlinClass(Context::class.java)) as Context)
    }

    companion object {
        val instance = GaleConstantsProvider()
    }
}
