/*
 * Returns the nearest parameterized superclass of a class, recursing one level up the hierarchy at
 * a time.
 */
package app.epoxy.image

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

object GenericSuperclassResolver {
    val methodCache = ConcurrentHashMap<Class<*>, Method>()

    /**
     * A class with no parameterized ancestor ends at Object, whose null generic superclass makes
     * the cast throw.
     */
    fun resolveSuperclassType(clazz: Class<*>): ParameterizedType {
        val superclass = clazz.genericSuperclass
        val superclassType: ParameterizedType? = superclass as? ParameterizedType
        if (superclassType != null) return superclassType

        // Walk up the hierarchy until a parameterized superclass is found
        return resolveSuperclassType(superclass as Class<*>)
    }

}
