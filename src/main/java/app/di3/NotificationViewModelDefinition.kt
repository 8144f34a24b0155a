package app.di3

import app.notification.NotificationViewModel
import com.alsaria.social.mvvm.model.repo.notification.SocialNotificationRepository
import j10.b_2
import g10.a_2
import kotlin.jvm.functions.Function2

object NotificationViewModelDefinition: Function2<b_2, a_2, NotificationViewModel> {

    override fun invoke(scope: b_2, obj: a_2): NotificationViewModel {
        // SocialNotificationRepository is the type NotificationRepositoryDefinition produces; obj
        // is ignored.
        return NotificationViewModel(scope.a(null, SocialNotificationRepository::class, null))
    }

}
