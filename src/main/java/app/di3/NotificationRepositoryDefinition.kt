/*
 * Koin definition building a SocialNotificationRepository around the NotificationRemoteDataSource
 * fetched from the scope.
 */
package app.di3

import com.alsaria.social.mvvm.model.datasource.remote.notification.NotificationRemoteDataSource
import com.alsaria.social.mvvm.model.repo.notification.SocialNotificationRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object NotificationRepositoryDefinition: Function2<Scope, ParametersHolder, SocialNotificationRepository> {

    override fun invoke(scope: Scope, obj: ParametersHolder): SocialNotificationRepository {
        // The data source is resolved by class, so without its definition in the container this
        // call throws instead of returning a repository.
        return SocialNotificationRepository(
            scope.get(NotificationRemoteDataSource::class),
        )
    }

}
