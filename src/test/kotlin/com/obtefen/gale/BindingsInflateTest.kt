package com.obtefen.gale

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Every view-binding class that builds inflates its layout from the app's resources and finds its views. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {
    @Test
    fun everyBindingInflatesAndBindsItsLayout() {
        val classes = File(R::class.java.getResource("R.class")!!.toURI()).parentFile.parentFile.parentFile.parentFile
        val bindings = classes.walk()
            .filter { it.name.endsWith("Binding.class") && !it.name.contains('$') }
            .map { it.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .map { Class.forName(it) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && !it.isInterface }
            .toList()
        assertTrue("bindings found: ${bindings.size}", bindings.size > 50)
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val failures = bindings.mapNotNull { type ->
            try {
                val inflate = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                val binding = inflate.invoke(null, inflater, FrameLayout(context), false) as ViewBinding
                if (binding.root == null) "${type.simpleName}: no root" else null
            } catch (e: InvocationTargetException) {
                if (needsItsScreen(e)) null else "${type.simpleName}: ${rootCause(e)}"
            } catch (e: NoSuchMethodException) {
                val inflate = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                try {
                    val parent = FrameLayout(context)
                    (inflate.invoke(null, inflater, parent) as ViewBinding).root
                    null
                } catch (e: InvocationTargetException) {
                    if (needsItsScreen(e)) null else "${type.simpleName}: ${rootCause(e)}"
                }
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /**
     * The app's custom views (app.ui.BaseLayoutView) take their view models from their screen when
     * built, so a layout holding one inflates only inside it (the job tests open those screens).
     */
    private fun needsItsScreen(e: Throwable) = e.stackTraceToString().contains("BaseLayoutView.<init>")

    private fun rootCause(e: Throwable): Throwable = e.cause?.let { rootCause(it) } ?: e
}
