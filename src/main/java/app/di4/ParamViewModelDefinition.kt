/*
 * Koin definition creating a RewardHistoryItemViewModel from a RepositoryKoinResolver out of the
 * scope and a Currency the caller must supply.
 */
package app.di4

import app.koin2.RepositoryKoinResolver
import app.models.Currency
import viewmodel.RewardHistoryItemViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.error.DefinitionParameterException
import org.koin.ext.getFullName

object ParamViewModelDefinition : Function2<Scope, ParametersHolder, RewardHistoryItemViewModel> {
    /**
     * Only the Currency is read from the parameters, and it is looked up by type, so its position
     * among the passed values does not matter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RewardHistoryItemViewModel {
        // Callers must pass a Currency; a null result from params.c throws DefinitionParameterException naming the
        // type.
        return RewardHistoryItemViewModel(
            getRewardHistoryUseCase = scope.get(RepositoryKoinResolver::class) as RepositoryKoinResolver,
            currency = params.getOrNull(Currency::class) as Currency?
                ?: throw DefinitionParameterException("No value found for type '" + Currency::class.getFullName() + "'")
        )
    }
}
