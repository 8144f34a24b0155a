/*
 * Koin definition that builds a SurveyViewModel from a RateRepository resolved in the calling
 * scope, the same dependency type ReviewViewModel receives. Resolution fails if no RateRepository
 * definition is loaded.
 */
package app.di7

import app.viewmodel2.SurveyViewModel
import com.obtefen.gale.mvvm.model.repo.rate.RateRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

// SurveyViewModel
class GaleRateViewModelProvider : Lambda<SurveyViewModel>(2), Function2<Scope, ParametersHolder, SurveyViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SurveyViewModel {
        return SurveyViewModel(scope.get(Reflection.getOrCreateKotlinClass(RateRepository::class.java)) as RateRepository)
    }

    companion object {
        val instance = GaleRateViewModelProvider()
    }
}
