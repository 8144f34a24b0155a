package app.di7

import app.viewmodel2.NavigationViewModel
import g10.a_2
import j10.b_2
import kotlin.jvm.internal.Lambda

// NavigationViewModel
class GaleViewModelProviderA : Lambda<Any?>(2), Function2<b_2, a_2, Any?> {
    /**
     * No dependencies are read; every call returns a new NavigationViewModel.
     */
    override fun invoke(scope: b_2, parameters: a_2): Any? {
        return NavigationViewModel()
    }

    companion object {
        val instance = GaleViewModelProviderA()
    }
}
