/*
 * Koin definition that builds DeslaConstants from the scope's Context and then asks the runtime to
 * load the native library desla-lib. It returns the constants object whether or not that load
 * succeeds.
 */
package app.di.modules

import android.content.Context
import com.obtefen.desla.constants.DeslaConstants
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

// DeslaConstants
class DeslaConstantsProvider : Lambda<DeslaConstants>(2), Function2<Scope, ParametersHolder, DeslaConstants> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeslaConstants {
        val ctx = scope.get(Reflection.getOrCreateKotlinClass(Context::class.java)) as Context
        val result = DeslaConstants(ctx)
        // a failed library load is ignored
        try {
            // The load runs after the constructor, so DeslaConstants is built before this call
            // loads anything. UnsatisfiedLinkError is an Error, not an Exception, which is why it
            // has its own catch.
            System.loadLibrary("desla-lib")
        } catch (e: UnsatisfiedLinkError) {
        } catch (e: Exception) {
        }
        return result
    }

    companion object {
        val instance = DeslaConstantsProvider()
    }
}
