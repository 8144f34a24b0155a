@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.alsaria.auth.model.repo

import app.analytics.AnalyticCenter2
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Deferred lookup of AnalyticCenter2: nothing is resolved until invoke, and the qualifier and
 * parameter factory pass through as given.
 */
internal class ResolveAnalyticCenterLambda(
    private val inject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any> {
    // Resolves from the component's own scope when it has one, else from the root scope.
    override fun invoke(): Any = (inject as? KoinScopeComponent).run { (this?.scope ?: inject.getKoin().scopeRegistry.rootScope) }.get(AnalyticCenter2::class, qualifier, parameters)
}
