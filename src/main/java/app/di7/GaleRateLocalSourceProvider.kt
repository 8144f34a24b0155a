/*
 * Koin definition that creates a CompanyReviewDataSource with its no-argument constructor.
 * GaleRateRepoProvider resolves this type as RateRepository's second argument; scope and
 * parameters here are unused.
 */
package app.di7

import com.obtefen.gale.mvvm.model.datasource.rate.CompanyReviewDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

// CompanyReviewDataSource
class GaleRateLocalSourceProvider : Lambda<CompanyReviewDataSource>(2), Function2<Scope, ParametersHolder, CompanyReviewDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CompanyReviewDataSource {
        return CompanyReviewDataSource()
    }

    companion object {
        val instance = GaleRateLocalSourceProvider()
    }
}
