package app.di.modules

import app.billing.BillingManager
import com.alsaria.auth.model.datasource.AuthLocalDataSource
import com.obtefen.desla.mvvm.model.datasource.remote.PaymentRemoteDataSource
import com.obtefen.desla.mvvm.model.repo.DatingPaymentRepository
import g10.a_2
import j10.b_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import q00.f_2

// DatingPaymentRepository
class DeslaRepoProvider : Lambda<Any?>(2), Function2<b_2, a_2, Any?> {
    override fun invoke(scope: b_2, parameters: a_2): Any? {
        // Argument order must match the DatingPaymentRepository constructor: f_2.b(scope), then
        // the payment source, auth local source and billing manager. Each cast throws on a
        // mismatched type.
        return DatingPaymentRepository(
            f_2.b(scope),
            scope.a(null, Reflection.getOrCreateKotlinClass(PaymentRemoteDataSource::class.java), null) as PaymentRemoteDataSource,
            scope.a(null, Reflection.getOrCreateKotlinClass(AuthLocalDataSource::class.java), null) as AuthLocalDataSource,
            scope.a(null, Reflection.getOrCreateKotlinClass(BillingManager::class.java), null) as BillingManager
        )
    }

    companion object {
        val instance = DeslaRepoProvider()
    }
}
