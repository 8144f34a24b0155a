/*
 * Gives subclasses the auth headers, API set and constants from Koin. apis and constants resolve
 * lazily on first read: from the component's own scope when it is a KoinScopeComponent, and
 * otherwise from the root scope of the Koin that getKoin returns. auth is injected from the global
 * context instead.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.base2

import di.KoinHolder as KoinAppHolder
import auth.headers.AppAuthHeaders
import com.alsaria.megaphone.constants.MpConstants
import com.alsaria.megaphone.mvvm.model.api.MegaphoneApis
import org.koin.core.Koin
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import paging.BaseComponent

abstract class AppBaseViewModel(

) : BaseComponent() {

    // Resolved from the global Koin root scope, which must already be started.
    private val authManager: AppAuthHeaders by GlobalContext.get().inject()

    private val apiManager by lazy {
        (this as? KoinScopeComponent)?.scope?.get<MegaphoneApis>() ?: getKoin().scopeRegistry.rootScope.get<MegaphoneApis>()
    }

    private val constants by lazy {
        (this as? KoinScopeComponent)?.scope?.get<MpConstants>() ?: getKoin().scopeRegistry.rootScope.get<MpConstants>()
    }

    /**
     * Also supplies the root scope used as the fallback by apis and constants.
     */
    override fun getKoin(): Koin = KoinAppHolder.koinApp.koin

    val apis
        get() = apiManager

    val auth
        get() = authManager

    val mpConstants
        get() = constants
}
