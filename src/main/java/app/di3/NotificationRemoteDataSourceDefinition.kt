package app.di3

import com.alsaria.social.mvvm.model.datasource.remote.notification.NotificationRemoteDataSource
import j10.b_2
import g10.a_2
import kotlin.jvm.functions.Function2

object NotificationRemoteDataSourceDefinition: Function2<b_2, a_2, NotificationRemoteDataSource> {

    override fun invoke(scope: b_2, obj: a_2): NotificationRemoteDataSource {
        // No dependencies; NotificationRepositoryDefinition requests this type by class from
        // scope.
        return NotificationRemoteDataSource()
    }
}
