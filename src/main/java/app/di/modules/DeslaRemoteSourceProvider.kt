package app.di.modules

import android.app.Application
import com.obtefen.desla.mvvm.model.datasource.remote.PaymentRemoteDataSource
import g10.a_2
import j10.b_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

// PaymentRemoteDataSource
class DeslaRemoteSourceProvider : Lambda<Any?>(2), Function2<b_2, a_2, Any?> {
    /**
     * Creates a new PaymentRemoteDataSource on each call from the Application cast out of scope.a.
     */
    override fun invoke(scope: b_2, parameters: a_2): Any? {
        return PaymentRemoteDataSource(scope.a(null, Reflection.getOrCreateKotlinClass(Application::class.java), null) as Application)
    }

    companion object {
        val instance = DeslaRemoteSourceProvider()
    }
}
