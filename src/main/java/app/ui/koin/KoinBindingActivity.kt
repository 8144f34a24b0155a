/*
 * Gives activities an analytics centre and the user info view model, each fetched from the Koin
 * root scope once, on first use. The scope is captured when the activity is built, but the
 * instances are looked up only when first read. The user info is reachable through both a method
 * and a property that share one lazy. getKoin uses KoinAppHolder, and prepareData turns on
 * edge-to-edge layout.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.ui.koin

import app.analytics.AnalyticCenter2
import androidx.viewbinding.ViewBinding
import app.base.BaseActivity
import app.di4.KoinAppHolder
import app.user.UserInfoViewModel
import config.AppContext
import app.extension.makeEdgeToEdge
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

abstract class KoinBindingActivity<VB : ViewBinding> : BaseActivity<VB>() {

    // The root scope is taken from the global Koin context when the activity is created
    private val alServiceLazy: Lazy<AnalyticCenter2> = GlobalContext.get().scopeRegistry.rootScope.let { scope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<AnalyticCenter2>() }
    }

    /**
     * Only the scope is captured at construction; the lookup is deferred and synchronized, so
     * concurrent first reads get one instance.
     */
    private val userRepositoryLazy: Lazy<UserInfoViewModel> = GlobalContext.get().scopeRegistry.rootScope.let { scope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<UserInfoViewModel>() }
    }

    val analyticsService: AnalyticCenter2
        get() = alServiceLazy.value

    val app: AppContext
        @JvmName("appContext") get() = getApp()

    fun getUserRepository(): UserInfoViewModel {
        return userRepositoryLazy.value
    }

    /**
     * Reads the same lazy as getUserRepository, so both return one instance.
     */
    val userRepository: UserInfoViewModel
        @JvmName("userRepositoryProperty") get() = userRepositoryLazy.value

    final override fun getKoin(): Koin {
        return KoinAppHolder.koinApp.koin
    }

    override fun prepareData() {
        // A subclass overriding prepareData must call super to keep the edge-to-edge layout.
        makeEdgeToEdge()
    }
}
