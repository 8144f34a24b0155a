package app.di.modules

import app.dating.viewmodel.DatingViewModel
import g10.a_2
import j10.b_2
import kotlin.jvm.internal.Lambda

// DatingViewModel
class DeslaViewModelProviderD : Lambda<Any?>(2), Function2<b_2, a_2, Any?> {
    /**
     * No dependencies are read; every call returns a new DatingViewModel.
     */
    override fun invoke(scope: b_2, parameters: a_2): Any? {
        return DatingViewModel()
    }

    companion object {
        val instance = DeslaViewModelProviderD()
    }
}
