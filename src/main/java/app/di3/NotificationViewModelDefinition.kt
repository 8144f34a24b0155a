/*
 * Koin definition that creates a NotificationViewModel from the SocialNotificationRepository,
 * ending the chain from remote data source through repository to view model; passed parameters are
 * ignored.
 */
package app.di3

import app.notification.NotificationViewModel
import com.alsaria.social.mvvm.model.repo.notification.SocialNotificationRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object NotificationViewModelDefinition: Function2<Scope, ParametersHolder, NotificationViewModel> {

    override fun invoke(scope: Scope, obj: ParametersHolder): NotificationViewModel {
        return NotificationViewModel(scope.get(SocialNotificationRepository::class))
    }

}
