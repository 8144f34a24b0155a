/*
 * Composes the subclass's composeContent and, while the view is attached, registers an optional
 * lifecycle observer with the view tree's lifecycle owner. The added observer is remembered, so
 * detaching removes exactly that instance.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.connectivity.NetworkAware
import org.koin.core.component.KoinComponent

/**
 * Base of the app's Compose custom views: the view shows [composeContent]. While attached, its
 * lifeCycleObserver follows the view tree's lifecycle.
 */
abstract class BaseCustomView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AbstractComposeView(context, attrs, defStyleAttr), NetworkAware, KoinComponent {

    abstract val lifeCycleObserver: LifecycleObserver?

    private var observedObserver: LifecycleObserver? = null

    @Composable
    abstract fun composeContent()

    /**
     * Content is final, so subclasses supply composeContent instead of overriding Content.
     */
    @Composable
    final override fun Content() {
        composeContent()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifeCycleObserver?.let { observer ->
            findViewTreeLifecycleOwner()?.lifecycle?.addObserver(observer)
            // Recorded so detach removes the instance that was added, even if lifeCycleObserver
            // returns a different one later.
            observedObserver = observer
        }
    }

    override fun onDetachedFromWindow() {
        // The observer is removed before the superclass's detach work runs.
        observedObserver?.let { findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(it) }
        observedObserver = null
        super.onDetachedFromWindow()
    }
}
