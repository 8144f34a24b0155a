/*
 * Binds the resume preview screen to a fixed route, passing it the navigator plus an
 * EditResumeViewModel and a Boolean-returning callback from the dependencies.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import app.resume.ui.renderResumeScreen as showPreviewResumeScreen
import hiring.viewmodel.EditResumeViewModel

object PreviewResumeScreen: Destination {

    override val route = "preview_resume_screen"

    override val baseRoute = "preview_resume_screen"

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencies = buildDependencies()
        // The callback is found only by its function type, so whatever () -> Boolean was
        // registered is what the screen gets.
        showPreviewResumeScreen(
            dependencies.require<EditResumeViewModel>(),
            navigator,
            dependencies.require<() -> Boolean>()
        )
    }
}
