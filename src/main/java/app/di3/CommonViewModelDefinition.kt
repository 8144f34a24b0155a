package app.di3

import social.viewmodel.common.SocialCommonViewModel
import com.alsaria.social.mvvm.model.repo.common.SocialCommonRepository
import j10.b_2
import g10.a_2
import kotlin.jvm.functions.Function2

object CommonViewModelDefinition : Function2<b_2, a_2, SocialCommonViewModel> {
    /**
     * Ignores obj. SocialCommonRepository is the type CommonRepositoryDefinition produces.
     */
    override fun invoke(scope: b_2, obj: a_2): SocialCommonViewModel {
        return SocialCommonViewModel(
            scope.a(null, SocialCommonRepository::class, null)
        )
    }
}
