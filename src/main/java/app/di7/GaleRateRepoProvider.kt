package app.di7

import com.obtefen.gale.mvvm.model.datasource.rate.CompanyReviewDataSource
import com.obtefen.gale.mvvm.model.datasource.rate.RateRemoteDataSource
import com.obtefen.gale.mvvm.model.repo.rate.RateRepository
import g10.a_2
import j10.b_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

// RateRepository
class GaleRateRepoProvider : Lambda<Any?>(2), Function2<b_2, a_2, Any?> {
    override fun invoke(scope: b_2, parameters: a_2): Any? {
        // Argument order must match the RateRepository constructor: RateRemoteDataSource first,
        // then CompanyReviewDataSource, both cast out of scope.a.
        return RateRepository(
            scope.a(null, Reflection.getOrCreateKotlinClass(RateRemoteDataSource::class.java), null) as RateRemoteDataSource,
            scope.a(null, Reflection.getOrCreateKotlinClass(CompanyReviewDataSource::class.java), null) as CompanyReviewDataSource
        )
    }

    companion object {
        val instance = GaleRateRepoProvider()
    }
}
