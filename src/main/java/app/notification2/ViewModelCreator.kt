/*
 * Builds the NotificationViewModel for a fragment through Koin's view model resolution. The store
 * comes from whatever OwnerProvider returns, while the creation extras and Koin scope come from
 * the fragment itself.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.notification2

import androidx.lifecycle.ViewModelStoreOwner
import app.notification.NotificationViewModel
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.android.ext.android.getKoinScope

class ViewModelCreator(
    private val owner: Fragment,
    private val ownerProvider: OwnerProvider,
) : Lambda<Any?>(0),Function0<Any?> {
    override fun invoke(): NotificationViewModel {
        // OwnerProvider returns a Fragment, which is a ViewModelStoreOwner, so the cast holds.
        // Resolving against the same store again returns the view model already kept there.
        val viewModelStore = (ownerProvider.invoke() as ViewModelStoreOwner).viewModelStore
        val extras = owner.defaultViewModelCreationExtras
        val scope = owner.getKoinScope()

        // Obtain NotificationViewModel from Koin
        val notificationViewModel = resolveViewModel(
            NotificationViewModel::class,
            viewModelStore,
            extras = extras,
            scope = scope,
        )

        return notificationViewModel
    }
}
