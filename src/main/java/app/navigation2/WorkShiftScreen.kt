package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.navigation3.ComposableScope
import app.navigation4.NavArgument
import app.resume.ui.showWorkShiftScreen

internal object WorkShiftScreen : Destination {
    override val baseRoute: String
        get() = "work_shift_screen"
    /**
     * The route equals the base route because the argument list is empty.
     */
    override val route: String
        get() = "work_shift_screen"
    override val arguments: List<NavArgument>
        get() = emptyList()
    override val deepLinks: List<NavDeepLinkRequest>
        get() = emptyList()

    @Composable
    override fun ComposableScope<Unit>.Content() {
        // Built during composition, then the view model is resolved from it and passed to the
        // screen.
        val myComposableNavGraphBuilder = buildDependencies()
        showWorkShiftScreen(
            viewModel = myComposableNavGraphBuilder.resolveDependency(),
            onBack = navigator
        )
    }

    /**
     * A no-op: there are no arguments to read back.
     */
    override fun restoreState(bundle: Bundle?) = Unit

    override fun preload() {
    }
}
