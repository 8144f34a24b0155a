package app.di4

import app.koin2.RepositoryKoinResolver
import app.models.Currency
import viewmodel.RewardHistoryItemViewModel
import g10.a_2
import j10.b_2

object ParamViewModelDefinition : Function2<b_2, a_2, RewardHistoryItemViewModel> {
    override fun invoke(scope: b_2, params: a_2): RewardHistoryItemViewModel {
        // Callers must pass a Currency; a null result from params.c throws c10.c_2 naming the
        // type.
        return RewardHistoryItemViewModel(
            repoResolver = scope.a(null, RepositoryKoinResolver::class, null) as RepositoryKoinResolver,
            currency = params.c(Currency::class) as Currency?
                ?: throw c10.c_2("No value found for type '" + l10.a_2.a(Currency::class) + "'")
        )
    }
}
