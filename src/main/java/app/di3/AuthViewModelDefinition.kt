package app.di3

import app.social.account.SocialAccountViewModel
import com.alsaria.auth.model.repo.AccountRepository
import com.alsaria.auth.model.repo.AuthRepository
import j10.b_2
import g10.a_2
import kotlin.jvm.functions.Function2

object AuthViewModelDefinition: Function2<b_2, a_2, SocialAccountViewModel> {
    override fun invoke(scope: b_2, obj: a_2): SocialAccountViewModel {
        // Passes AuthRepository, then AccountRepository, each requested by class through scope.a;
        // obj is unused.
        return SocialAccountViewModel(
            scope.a(null, AuthRepository::class, null),
            scope.a(null, AccountRepository::class, null))
    }

}
