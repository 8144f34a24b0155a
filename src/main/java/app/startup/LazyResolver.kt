package app.startup

import app.analytics.AnalyticCenter2

/**
 * 从作用域中延迟获取分析中心
 */
class LazyResolver(private val scope: j10.b_2) : () -> Any {

    /**
     * Resolved on each call, not cached here.
     */
    override fun invoke(): Any =
        scope.a(null, AnalyticCenter2::class, null)

}
