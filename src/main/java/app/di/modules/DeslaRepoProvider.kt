/*
 * Koin definition that assembles a DatingPaymentRepository from four dependencies taken from one
 * scope: the Android context, a PaymentRemoteDataSource, an AuthLocalDataSource and a
 * BillingManager. Nothing from the passed parameters is used.
 */
package app.di.modules

import app.billing.BillingManager
import com.alsaria.auth.model.datasource.AuthLocalDataSource
import com.obtefen.desla.mvvm.model.datasource.remote.PaymentRemoteDataSource
import com.obtefen.desla.mvvm.model.repo.DatingPaymentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.koin.androidContext

// DatingPaymentRepository
class DeslaRepoProvider : Lambda<DatingPaymentRepository>(2), Function2<Scope, ParametersHolder, DatingPaymentRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DatingPaymentRepository {
        // Arguments are evaluated left to right. If any binding is missing, the earlier lookups
        // have already run, and Koin's exception stops construction before a repository exists.
        return DatingPaymentRepository(
            scope.androidContext(),
            scope.get(Reflection.getOrCreateKotlinClass(PaymentRemoteDataSource::class.java)) as PaymentRemoteDataSource,
            scope.get(Reflection.getOrCreateKotlinClass(AuthLocalDataSource::class.java)) as AuthLocalDataSource,
            scope.get(Reflection.getOrCreateKotlinClass(BillingManager::class.java)) as BillingManager
        )
    }

    companion object {
        val instance = DeslaRepoProvider()
    }
}
