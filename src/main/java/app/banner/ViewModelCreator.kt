/*
 * Resolves a ViewModel through Koin for callers that pass a Java Class, such as BannerView.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.banner

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.scope.Scope
import org.koin.androidx.viewmodel.resolveViewModel

object ViewModelCreator {
    @JvmStatic
    fun <T : ViewModel> createViewModel(
        modelClass: Class<T>,
        owner: ViewModelStore,
        ownerProducer: ViewModelStore,
        extras: CreationExtras,
        scope: Scope
    ): T {
        // The class is converted to a KClass and resolved against ownerProducer's store with the
        // given extras and scope.
        return resolveViewModel(
            modelClass.kotlin,
            ownerProducer,
            extras = extras,
            scope = scope,
        )
    }
}
