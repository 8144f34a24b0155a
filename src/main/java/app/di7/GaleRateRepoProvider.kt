/*
 * Koin definition that builds a RateRepository from a RateRemoteDataSource and a
 * CompanyReviewDataSource resolved out of the same scope, in constructor order. The
 * ReviewViewModel and SurveyViewModel definitions each resolve a RateRepository in turn.
 */
package app.di7

import com.obtefen.gale.mvvm.model.datasource.rate.CompanyReviewDataSource
import com.obtefen.gale.mvvm.model.datasource.rate.RateRemoteDataSource
import com.obtefen.gale.mvvm.model.repo.rate.RateRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

// RateRepository
class GaleRateRepoProvider : Lambda<RateRepository>(2), Function2<Scope, ParametersHolder, RateRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RateRepository {
        return RateRepository(
            scope.get(Reflection.getOrCreateKotlinClass(RateRemoteDataSource::class.java)) as RateRemoteDataSource,
            scope.get(Reflection.getOrCreateKotlinClass(CompanyReviewDataSource::class.java)) as CompanyReviewDataSource
        )
    }

    companion object {
        val instance = GaleRateRepoProvider()
    }
}
