/*
 * Koin definition that constructs a NotificationRemoteDataSource with no arguments; it is the
 * dependency the notification repository definition resolves, and it reads neither scope nor
 * parameters.
 */
package app.di3

import com.alsaria.social.mvvm.model.datasource.remote.notification.NotificationRemoteDataSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object NotificationRemoteDataSourceDefinition: Function2<Scope, ParametersHolder, NotificationRemoteDataSource> {

    override fun invoke(scope: Scope, obj: ParametersHolder): NotificationRemoteDataSource {
        return NotificationRemoteDataSource()
    }
}
