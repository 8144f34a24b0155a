package app.di7

import app.viewmodel2.ProfileViewModel
import g10.a_2
import j10.b_2
import kotlin.jvm.internal.Lambda

// ProfileViewModel
class GaleViewModelProviderB : Lambda<Any?>(2), Function2<b_2, a_2, Any?> {
    /**
     * No dependencies are read; every call returns a new ProfileViewModel.
     */
    override fun invoke(scope: b_2, parameters: a_2): Any? {
        return ProfileViewModel()
    }

    companion object {
        val instance = GaleViewModelProviderB()
    }
}
