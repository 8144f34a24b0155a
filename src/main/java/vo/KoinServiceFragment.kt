package vo

import app.analytics.AnalyticCenter2
import app.base.BaseActivityScreen
import app.user.UserInfoViewModel
import org.koin.core.component.KoinScopeComponent

abstract class KoinServiceFragment : BaseActivityScreen() {

    /**
     * Resolved on first value read: a KoinScopeComponent subclass uses its own scope, otherwise
     * the root scope of getKoin() is used.
     */
    private val alServiceLazy: Lazy<AnalyticCenter2> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope).get<AnalyticCenter2>()
    }

    private val userRepositoryLazy: Lazy<UserInfoViewModel> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope).get<UserInfoViewModel>()
    }
}
