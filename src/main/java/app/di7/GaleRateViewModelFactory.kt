/*
 * Koin definition that builds a ReviewViewModel around a RateRepository taken from the scope.
 * Whether it shares that repository with SurveyViewModel depends on how RateRepository is
 * registered.
 */
package app.di7

import app.viewmodel2.ReviewViewModel
import com.obtefen.gale.mvvm.model.repo.rate.RateRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

// ReviewViewModel
class GaleRateViewModelFactory : Lambda<ReviewViewModel>(2), Function2<Scope, ParametersHolder, ReviewViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReviewViewModel {
        return ReviewViewModel(scope.get(Reflection.getOrCreateKotlinClass(RateRepository::class.java)) as RateRepository)
    }

    companion object {
        val instance = GaleRateViewModelFactory()
    }
}
