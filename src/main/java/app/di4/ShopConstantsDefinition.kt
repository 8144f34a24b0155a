/*
 * Koin definition building ShopConstants from the scope's Android Context, then loading the native
 * shop-lib library.
 */
package app.di4

import android.content.Context
import com.alsaria.shop.constants.ShopConstants
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ShopConstantsDefinition : Function2<Scope, ParametersHolder, ShopConstants> {
    override fun invoke(scope: Scope, params: ParametersHolder): ShopConstants {
        return ShopConstants(context = scope.get(Context::class) as Context).also {
            // Load failures are swallowed, so the constants are returned even if the library is
            // absent.
            try {
                System.loadLibrary("shop-lib")
            } catch (e: Exception) {
            } catch (e: UnsatisfiedLinkError) {
            }
        }
    }
}
