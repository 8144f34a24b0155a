/*
 * Koin definition that creates a LocalStorageRepository with no constructor arguments on every
 * call. It reads nothing from the scope or the call parameters.
 */
package app.di.modules

import app.dating.viewmodel.LocalStorageRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

// LocalStorageRepository
class DeslaViewModelProviderC : Lambda<LocalStorageRepository>(2), Function2<Scope, ParametersHolder, LocalStorageRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocalStorageRepository {
        return LocalStorageRepository()
    }

    companion object {
        val instance = DeslaViewModelProviderC()
    }
}
