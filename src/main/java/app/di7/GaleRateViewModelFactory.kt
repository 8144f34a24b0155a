package app.di7

import app.viewmodel2.ReviewViewModel
import com.obtefen.gale.mvvm.model.repo.rate.RateRepository
import g10.a_2
import j10.b_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

// ReviewViewModel
class GaleRateViewModelFactory : Lambda<Any?>(2), Function2<b_2, a_2, Any?> {
    /**
     * Creates a ReviewViewModel on each call around the RateRepository cast out of scope.a.
     */
    override fun invoke(scope: b_2, parameters: a_2): Any? {
        return ReviewViewModel(scope.a(null, Reflection.getOrCreateKotlinClass(RateRepository::class.java), null) as RateRepository)
    }

    companion object {
        val instance = GaleRateViewModelFactory()
    }
}
