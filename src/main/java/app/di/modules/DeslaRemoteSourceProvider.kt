/*
 * Koin definition that builds a PaymentRemoteDataSource from the Application resolved out of the
 * scope. Resolution fails if no Application binding is loaded, and the call parameters are not
 * read.
 */
package app.di.modules

import android.app.Application
import com.obtefen.desla.mvvm.model.datasource.remote.PaymentRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

// PaymentRemoteDataSource
class DeslaRemoteSourceProvider : Lambda<PaymentRemoteDataSource>(2), Function2<Scope, ParametersHolder, PaymentRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentRemoteDataSource {
        return PaymentRemoteDataSource(scope.get(Reflection.getOrCreateKotlinClass(Application::class.java)) as Application)
    }

    companion object {
        val instance = DeslaRemoteSourceProvider()
    }
}
