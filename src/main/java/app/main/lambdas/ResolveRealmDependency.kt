package app.main.lambdas

import com.obtefen.gale.mvvm.model.data.realm.Database
import com.obtefen.gale.mvvm.view.main.MainActivity
import z00.KoinComponent
import z00.KoinScopeComponent

class ResolveRealmDependency(activity: MainActivity) : () -> Database {
    private val owner: KoinComponent = activity

    override fun invoke(): Database {
        // Scoped components resolve from their own scope, all others from the root scope
        val scope = if (owner is KoinScopeComponent) owner.e() else owner.getKoin().a.b
        // Asks the chosen scope for a Database with no qualifier or parameters, freshly on every
        // call.
        return scope.a(null, Database::class, null)
    }
}
