package app.lambdas

import java.lang.reflect.Type

/**
 * Provides the default value `0`.
 */
object ZeroValueLambda : (RequestContext, Type, String) -> Any? {
    /**
     * Returns `0`.
     */
    override fun invoke(context: RequestContext, type: Type, name: String): Any? = 0
}
