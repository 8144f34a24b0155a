package app.notification2

import androidx.lifecycle.ViewModelStoreOwner
import app.notification.NotificationViewModel
import b5.s_2
import kotlin.jvm.internal.Lambda

class ViewModelCreator(
    private val owner: s_2,
    private val ownerProvider: OwnerProvider,
) : Lambda<Any?>(0),Function0<Any?> {
    override fun invoke(): NotificationViewModel {
        val viewModelStore = (ownerProvider.invoke() as ViewModelStoreOwner).viewModelStore
        val extras = owner.F()
        val scope = p00.a_2.a(owner)

        // Obtain NotificationViewModel from Koin
        val notificationViewModel = t00.a_2.b(
            NotificationViewModel::class,
            viewModelStore,
            extras,
            scope
        )

        return notificationViewModel
    }
}
