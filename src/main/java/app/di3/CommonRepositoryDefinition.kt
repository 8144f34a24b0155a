/*
 * Koin definition assembling a SocialCommonRepository from the Android application and a
 * CommonRepository resolved from the scope.
 */
package app.di3

import app.repository.CommonRepository
import com.alsaria.social.mvvm.model.repo.common.SocialCommonRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication

object CommonRepositoryDefinition : Function2<Scope, ParametersHolder, SocialCommonRepository> {

    override fun invoke(scope: Scope, obj: ParametersHolder): SocialCommonRepository {
        // androidApplication() only works when Koin was started with an Android context; otherwise
        // it throws before the repository is built.
        return SocialCommonRepository(
            scope.androidApplication(), scope.get(CommonRepository::class))
    }

}
