package app.di.modules

import app.dating.viewmodel.DatingChatViewModel
import g10.a_2
import j10.b_2
import kotlin.jvm.internal.Lambda

// DatingChatViewModel
class DeslaViewModelProviderE : Lambda<Any?>(2), Function2<b_2, a_2, Any?> {
    /**
     * No dependencies are read; every call returns a new DatingChatViewModel.
     */
    override fun invoke(scope: b_2, parameters: a_2): Any? {
        return DatingChatViewModel()
    }

    companion object {
        val instance = DeslaViewModelProviderE()
    }
}
