package app.ui

import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * The first ViewBinding class given as a type argument up this object's class hierarchy, so a
 * screen declared as `class X : SomeBase<XBinding>()` finds XBinding through any depth of bases.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> Any.findViewBindingClass(): Class<VB> {
    var type: Class<*>? = javaClass
    while (type != null) {
        val generic = type.genericSuperclass
        if (generic is ParameterizedType) {
            generic.actualTypeArguments
                .filterIsInstance<Class<*>>()
                .firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
                ?.let { return it as Class<VB> }
        }
        type = type.superclass
    }
    throw IllegalStateException("no ViewBinding type argument in ${javaClass.name}")
}
