/*
 * Koin definition that builds a DatingChatStickerViewModel through its empty constructor each time
 * it is invoked. Both scope and parameters go unused.
 */
package app.di.modules

import app.dating.viewmodel.DatingChatStickerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

// DatingChatStickerViewModel
class DeslaViewModelProviderF : Lambda<DatingChatStickerViewModel>(2), Function2<Scope, ParametersHolder, DatingChatStickerViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DatingChatStickerViewModel {
        return DatingChatStickerViewModel()
    }

    companion object {
        val instance = DeslaViewModelProviderF()
    }
}
