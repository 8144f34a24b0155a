package app.di.modules

import android.content.Context
import com.obtefen.desla.constants.DeslaConstants
import g10.a_2
import j10.b_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

// DeslaConstants
class DeslaConstantsProvider : Lambda<Any?>(2), Function2<b_2, a_2, Any?> {
    /**
     * DeslaConstants is built from the Context first; the native library load follows, and its
     * outcome does not change the returned object.
     */
    override fun invoke(scope: b_2, parameters: a_2): Any? {
        val ctx = scope.a(null, Reflection.getOrCreateKotlinClass(Context::class.java), null) as Context
        val result = DeslaConstants(ctx)
        // a failed library load is ignored
        try {
            System.loadLibrary("desla-lib")
        } catch (e: Exception) {
        }
        return result
    }

    companion object {
        val instance = DeslaConstantsProvider()
    }
}
