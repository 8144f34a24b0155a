package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.navigation3.ComposableScope
import app.navigation4.NavArgument
import app.navigation2.WorkExperienceScreen

internal object WorkExperienceScreen : Destination {
    override val baseRoute: String
        get() = "work_experience_screen"
    /**
     * The screen takes no arguments, so the full route is the same as the base route.
     */
    override val route: String
        get() = "work_experience_screen"
    override val arguments: List<NavArgument>
        get() = emptyList()
    override val deepLinks: List<NavDeepLinkRequest>
        get() = emptyList()

    @Composable
    override fun ComposableScope<Unit>.Content() {
        // Dependencies are built inside composition, and the screen's view model is then resolved
        // from them.
        val myComposableNavGraphBuilder = buildDependencies()
        WorkExperienceScreen(
            editResumeViewModel = myComposableNavGraphBuilder.resolveDependency(),
            onBack = navigator,
        )
    }

    /**
     * Nothing to restore, since the screen has no arguments.
     */
    override fun restoreState(bundle: Bundle?) = Unit

    override fun preload() {
    }
}
