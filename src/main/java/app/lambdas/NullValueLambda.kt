package app.lambdas

import java.lang.reflect.Type

/**
 * Provides the default value `null`.
 */
object NullValueLambda : (RequestContext, Type, String) -> Any? {
    /**
     * Returns `null`.
     */
    override fun invoke(context: RequestContext, type: Type, name: String): Any? = null
}
