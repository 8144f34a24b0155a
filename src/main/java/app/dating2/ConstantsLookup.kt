/*
 * Resolves DeslaConstants from Koin on each call: from the component's own scope when it is a
 * KoinScopeComponent, otherwise from the root scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.dating2

import com.obtefen.desla.constants.DeslaConstants
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

private class ConstantsLookup(private val koinComponent: KoinComponent) : () -> Any {
    override fun invoke(): Any =
        (if (koinComponent is KoinScopeComponent) koinComponent.scope else koinComponent.getKoin().scopeRegistry.rootScope)
            .get(DeslaConstants::class)
}
