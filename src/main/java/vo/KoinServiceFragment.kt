/*
 * Holds lazily resolved analytics, user info and app config for fragments that extend it. The Koin
 * lookups use the fragment's own scope when it is a KoinScopeComponent, and the root scope
 * otherwise.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package vo

import app.analytics.AnalyticCenter2
import app.base.BaseActivityScreen
import app.user.UserInfoViewModel
import app.extension.getAppConfig
import config.AppContext
import org.koin.core.component.KoinScopeComponent

abstract class KoinServiceFragment : BaseActivityScreen() {

    protected val alServiceLazy: Lazy<AnalyticCenter2> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope).get<AnalyticCenter2>()
    }

    protected val userRepositoryLazy: Lazy<UserInfoViewModel> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope).get<UserInfoViewModel>()
    }

    /** The app this fragment runs in, read from the context on first value read. */
    protected val appContextLazy: Lazy<AppContext> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // requireContext throws if the fragment is not yet attached, so this is first read only
        // after attachment.
        requireContext().getAppConfig()
    }
}
