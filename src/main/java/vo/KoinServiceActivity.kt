/*
 * Gives activities analytics and user info instances that are resolved lazily from Koin on first
 * read. Each lookup uses the activity's own scope when it is a KoinScopeComponent, and the Koin
 * root scope otherwise. The method and property accessors for each instance share one lazy.
 * prepareData turns on edge-to-edge layout.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package vo

import app.analytics.AnalyticCenter2
import androidx.viewbinding.ViewBinding
import app.base.BaseActivity
import app.user.UserInfoViewModel
import app.extension.makeEdgeToEdge
import org.koin.core.component.KoinScopeComponent

abstract class KoinServiceActivity<VB : ViewBinding> : BaseActivity<VB>() {

    /**
     * The scope is chosen only when the value is first read, so a scope set up during creation is
     * already in place by then.
     */
    private val alServiceLazy: Lazy<AnalyticCenter2> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope)
            .get<AnalyticCenter2>()
    }

    private val userRepositoryLazy: Lazy<UserInfoViewModel> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope)
            .get<UserInfoViewModel>()
    }

    fun getAlService(): AnalyticCenter2 {
        return alServiceLazy.value
    }

    val alService: AnalyticCenter2
        @JvmName("alServiceProperty") get() = alServiceLazy.value

    fun getUserRepository(): UserInfoViewModel {
        return userRepositoryLazy.value
    }

    /**
     * Shares userRepositoryLazy with getUserRepository, so both give the same object.
     */
    val userRepository: UserInfoViewModel
        @JvmName("userRepositoryProperty") get() = userRepositoryLazy.value

    override fun prepareData() {
        makeEdgeToEdge()
    }
}
