package app.di3

import com.alsaria.social.mvvm.model.datasource.remote.notification.NotificationRemoteDataSource
import com.alsaria.social.mvvm.model.repo.notification.SocialNotificationRepository
import j10.b_2
import g10.a_2
import kotlin.jvm.functions.Function2

object NotificationRepositoryDefinition: Function2<b_2, a_2, SocialNotificationRepository> {

    override fun invoke(scope: b_2, obj: a_2): SocialNotificationRepository {
        // Single dependency: NotificationRemoteDataSource, produced by
        // NotificationRemoteDataSourceDefinition. obj is unused here.
        return SocialNotificationRepository(
            scope.a(null, NotificationRemoteDataSource::class, null),
        )
    }

}
