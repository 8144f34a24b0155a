/*
 * Koin definition that builds DeepLinkConstants from the scope's Android context and then tries to
 * load the native library, returning the constants whether or not loading succeeds.
 */
package app.di6

import config.AppContext
import com.alsaria.deeplink.constants.DeepLinkConstants
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeepLinkConstantsFactory(
    private val app: AppContext,
) : Function2<Scope, ParametersHolder, DeepLinkConstants> {

    override fun invoke(p1: Scope, p2: ParametersHolder): DeepLinkConstants {
        val constants = DeepLinkConstants(
            p1.androidContext()
        )

        // UnsatisfiedLinkError is an Error, not an Exception, so it needs its own catch.
        try {
            System.loadLibrary("deeplink-lib")
        } catch (e: Exception) {
            // 加载失败时忽略
        } catch (e: UnsatisfiedLinkError) {
            // 加载失败时忽略
        }

        return constants
    }
}
