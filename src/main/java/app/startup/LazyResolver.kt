/*
 * Each invocation looks up AnalyticCenter2 in the held scope and returns it untyped.
 */
package app.startup

import app.analytics.AnalyticCenter2
import org.koin.core.scope.Scope

/**
 * 从作用域中延迟获取分析中心
 */
class LazyResolver(private val scope: Scope) : () -> Any {

    override fun invoke(): Any =
        scope.get(AnalyticCenter2::class)

}
