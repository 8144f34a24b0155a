package com.obtefen.gale

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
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
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    private val bindings by lazy {
        val classes = File(R::class.java.getResource("R.class")!!.toURI()).parentFile.parentFile.parentFile.parentFile
        classes.walk()
            .filter { it.name.endsWith("Binding.class") && !it.name.contains('$') }
            .map { it.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .map { Class.forName(it) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && !it.isInterface }
            .toList()
    }

    @Test
    fun everyBindingInflatesAndBindsItsLayout() {
        assertTrue("bindings found: ${bindings.size}", bindings.size > 50)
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
     * A view that the app's code clicks or long-presses (by its name, in a source file that names
     * its binding) shows and can be tapped: laid out on a phone-wide screen, each such bound view
     * that its layout shows has a size (an empty row or an image with no picture measures 0 px).
     */
    @Test
    fun everyTappedViewHasASize() {
        val clicked = mutableMapOf<String, MutableSet<String>>()
        File("src/main/java").walk().filter { it.extension == "kt" || it.extension == "java" }.forEach { file ->
            val text = file.readText()
            val names = tapped.findAll(text).map { it.groupValues[1].ifEmpty { it.groupValues[2] } }.toSet()
            Regex("\\b\\w+Binding\\b").findAll(text).forEach { clicked.getOrPut(it.value) { mutableSetOf() } += names }
        }
        val failures = bindings.flatMap { type ->
            // Layouts that inflate or lay out only inside their screen (custom views, Compose) are
            // measured by their job tests.
            val binding = try {
                (type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, FrameLayout(context), false) as ViewBinding).also { binding ->
                    binding.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST))
                    binding.root.layout(0, 0, binding.root.measuredWidth, binding.root.measuredHeight)
                }
            } catch (e: Exception) {
                return@flatMap emptyList<String>()
            }
            val names = clicked[type.simpleName].orEmpty()
            type.declaredFields.filter { it.name in names && View::class.java.isAssignableFrom(it.type) }.mapNotNull { field ->
                field.isAccessible = true
                val view = field.get(binding) as View
                val shown = generateSequence(view) { it.parent as? View }.all { it.visibility == View.VISIBLE }
                // A text view's width follows the text the code sets; its height is a line at least.
                val sized = view.height > 0 && (view.width > 0 || view is TextView)
                if (shown && !sized) "${type.simpleName}.${field.name}: ${view.width}x${view.height}" else null
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /** `x.setOnClickListener`, `x.throttleClick`, … and `setClickListener(x) {…}`: the tapped view's name. */
    private val tapped = Regex(
        "\\b(\\w+)\\s*\\.\\s*(?:setOnClickListener|setOnLongClickListener|setOnClick|throttleClick|throttledClick|setClickThrottled|" +
            "setThrottledClickListener|setThrottleClick|setThrottledClick|setSafeClickListener)\\b" +
            "|\\b(?:setClickListener|setClickAction|setSafeClickListener)\\(\\s*(?:\\w+\\s*,\\s*)?(?:binding\\.)?(\\w+)\\s*[,)]"
    )

    /**
     * The app's custom views (app.ui.BaseLayoutView) take their view models from their screen when
     * built, so a layout holding one inflates only inside it (the job tests open those screens).
     */
    private fun needsItsScreen(e: Throwable) = e.stackTraceToString().contains("BaseLayoutView.<init>")

    private fun rootCause(e: Throwable): Throwable = e.cause?.let { rootCause(it) } ?: e
}
