package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.connectivity.NetworkAware
import org.koin.core.component.KoinComponent

/**
 * Base of the fragments whose view is Compose content. Before the view is built it runs
 * onBeforeViewCreated and initViews; the view shows [renderContent] inside the values of
 * getComposeProviders. Once the view exists it runs initListeners, then onViewCreated(view).
 */
abstract class BaseComposeFragment : Fragment(), NetworkAware, KoinComponent {

    /** Composition locals provided around the content. */
    open fun getComposeProviders(): Array<ProvidedValue<*>> = emptyArray()

    open fun onBeforeViewCreated() {}

    open fun initViews() {}

    open fun initListeners() {}

    open fun onViewCreated(view: View) {}

    /** The fragment's content; empty unless a subclass gives one. */
    @Composable
    open fun renderContent() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        onBeforeViewCreated()
        initViews()
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CompositionLocalProvider(*getComposeProviders()) {
                    renderContent()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        onViewCreated(view)
    }
}
