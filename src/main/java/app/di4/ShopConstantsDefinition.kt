package app.di4

import android.content.Context
import com.alsaria.shop.constants.ShopConstants
import g10.a_2
import j10.b_2

object ShopConstantsDefinition : Function2<b_2, a_2, ShopConstants> {
    override fun invoke(scope: b_2, params: a_2): ShopConstants {
        return ShopConstants(context = scope.a(null, Context::class, null) as Context).also {
            try {
                // Runs after ShopConstants is built; exceptions here are swallowed so the instance
                // is still returned.
                System.loadLibrary("shop-lib")
            } catch (e: Exception) {
            }
        }
    }
}
