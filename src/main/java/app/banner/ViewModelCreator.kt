package app.banner

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.j1_2
import androidx.lifecycle.viewmodel.CreationExtras

object ViewModelCreator {
    @JvmStatic
    fun <T : j1_2> createViewModel(
        modelClass: Class<T>,
        owner: ViewModelStore,
        ownerProducer: ViewModelStore,
        extras: CreationExtras,
        scope: j10.b_2
    ): T {
        // modelClass is handed on as a KClass, together with ownerProducer, extras and scope.
        return t00.a_2.b(
            modelClass.kotlin,
            ownerProducer,
            extras,
            scope,
        )
    }
}
