package app.di.modules

import app.dating.viewmodel.LocalStorageRepository
import g10.a_2
import j10.b_2
import kotlin.jvm.internal.Lambda

// LocalStorageRepository
class DeslaViewModelProviderC : Lambda<Any?>(2), Function2<b_2, a_2, Any?> {
    /**
     * No dependencies are read; every call returns a new LocalStorageRepository instance.
     */
    override fun invoke(scope: b_2, parameters: a_2): Any? {
        return LocalStorageRepository()
    }

    companion object {
        val instance = DeslaViewModelProviderC()
    }
}
