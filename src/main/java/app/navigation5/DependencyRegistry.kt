package app.navigation5

import kotlin.reflect.KClass
import wr.ComposableScope
import wr.DestinationScope

class DependencyRegistry<T : Any>(
    val delegate: ComposableScope<T>
) : DependencyScope<T>, DestinationScope<T> by delegate {

    /**
     * Keyed by the Java class each dependency was provided as. Insertion order decides which value
     * the assignable-type fallback picks first.
     */
    val dependencies = LinkedHashMap<Class<*>, Any>()

    fun <D : Any> provideDependency(dependency: D, asType: KClass<in D>) {
        // Providing again under the same type replaces the earlier value.
        dependencies[asType.java] = dependency
    }

    // Falls back to the first registered dependency assignable to the requested type and caches it under that type.
    @Suppress("UNCHECKED_CAST")
    fun resolveDependency(type: KClass<*>): Any {
        return dependencies[type.java]
            ?: (dependencies.values.firstOrNull { type.java.isAssignableFrom(it.javaClass) })
                ?.also { provideDependency(it, type as KClass<in Any>) }
            ?: throw RuntimeException("${type.java.simpleName} was requested, but it is not present")
    }
}
