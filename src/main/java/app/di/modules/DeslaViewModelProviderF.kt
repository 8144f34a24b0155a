package app.di.modules

import app.dating.viewmodel.DatingChatStickerViewModel
import g10.a_2
import j10.b_2
import kotlin.jvm.internal.Lambda

// DatingChatStickerViewModel
class DeslaViewModelProviderF : Lambda<Any?>(2), Function2<b_2, a_2, Any?> {
    /**
     * No dependencies are read; every call returns a new DatingChatStickerViewModel instance.
     */
    override fun invoke(scope: b_2, parameters: a_2): Any? {
        return DatingChatStickerViewModel()
    }

    companion object {
        val instance = DeslaViewModelProviderF()
    }
}
