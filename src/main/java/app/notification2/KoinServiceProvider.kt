/*
 * Resolves a UserInfoViewModel from Koin each time it is invoked. A scoped component resolves it
 * from its own scope, and any other component resolves it from the root scope of its Koin
 * instance.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.notification2

import app.user.UserInfoViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

class KoinServiceProvider(
    private val koinComponent: KoinComponent,
) : Lambda<Any?>(0),Function0<Any?> {
    override fun invoke(): UserInfoViewModel {
        val scope = when (koinComponent) {
            is KoinScopeComponent -> koinComponent.scope
            else -> koinComponent.getKoin().scopeRegistry.rootScope
        }
        return scope.get(UserInfoViewModel::class)
    }
}
