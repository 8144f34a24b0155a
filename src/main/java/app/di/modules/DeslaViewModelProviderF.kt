package app.di.modules

import app.dating.viewmodel.DatingChatStickerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

// DatingChatStickerViewModel
class DeslaViewModelProviderF : Lambda<Any?>(2), Function2<Scope, ParametersHolder, Any?> {
    /**
     * No dependencies are read; every call returns a new DatingChatStickerViewModel instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        return DatingChatStickerViewModel()
    }

    companion object {
        val instance = DeslaViewModelProviderF()
    }
}
