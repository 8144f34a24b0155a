@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.main.lambdas

import com.obtefen.gale.mvvm.model.data.realm.Database
import com.obtefen.gale.mvvm.view.main.MainActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class ResolveRealmDependency(activity: MainActivity) : () -> Database {
    private val owner: KoinComponent = activity

    override fun invoke(): Database {
        // Scoped components resolve from their own scope, all others from the root scope
        val scope = if (owner is KoinScopeComponent) owner.scope else owner.getKoin().scopeRegistry.rootScope
        // Asks the chosen scope for a Database with no qualifier or parameters, freshly on every
        // call.
        return scope.get(Database::class)
    }
}
