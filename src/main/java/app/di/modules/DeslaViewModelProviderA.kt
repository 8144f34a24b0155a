package app.di.modules

import app.dating.viewmodel.DatingAccountViewModel
import g10.a_2
import j10.b_2
import kotlin.jvm.internal.Lambda

// DatingAccountViewModel
class DeslaViewModelProviderA : Lambda<Any?>(2), Function2<b_2, a_2, Any?> {
    /**
     * Nothing is read from scope or parameters; each call returns a new DatingAccountViewModel.
     */
    override fun invoke(scope: b_2, parameters: a_2): Any? {
        return DatingAccountViewModel()
    }

    companion object {
        val instance = DeslaViewModelProviderA()
    }
}
