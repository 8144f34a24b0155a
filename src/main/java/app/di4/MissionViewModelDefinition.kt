package app.di4

import app.koin2.RepositoryKoinAccessor
import app.koin2.RepositoryKoinLocator
import viewmodel.MissionViewModel
import com.alsaria.auth.model.repo.AuthRepository
import g10.a_2
import j10.b_2

object MissionViewModelDefinition : Function2<b_2, a_2, MissionViewModel> {
    override fun invoke(scope: b_2, params: a_2): MissionViewModel {
        // All three values come from scope.a and are cast with as; a null throws
        // NullPointerException, a wrong type ClassCastException.
        return MissionViewModel(
            repository = scope.a(null, AuthRepository::class, null) as AuthRepository,
            repoLocator = scope.a(null, RepositoryKoinLocator::class, null) as RepositoryKoinLocator,
            repoAccessor = scope.a(null, RepositoryKoinAccessor::class, null) as RepositoryKoinAccessor
        )
    }
}
