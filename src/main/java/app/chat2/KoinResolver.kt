/*
 * Resolves a UserInfoViewModel from Koin on each call, using the component's own scope when it is
 * a KoinScopeComponent and the Koin root scope otherwise.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.chat2

import app.user.UserInfoViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class KoinResolver(val koinContext: KoinComponent) : () -> UserInfoViewModel {

    override fun invoke(): UserInfoViewModel =
        (if (koinContext is KoinScopeComponent) koinContext.scope else koinContext.getKoin().scopeRegistry.rootScope)
            .get<UserInfoViewModel>()
}
