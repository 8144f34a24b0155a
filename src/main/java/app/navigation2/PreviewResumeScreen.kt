package app.navigation2

import androidx.compose.runtime.Composable
import resume.showPreviewResumeScreen
import hiring.viewmodel.EditResumeViewModel

object PreviewResumeScreen: Destination {

    override val route = "preview_resume_screen"

    /**
     * Same string as route, since this destination declares no arguments to append after the base
     * path.
     */
    override val baseRoute = "preview_resume_screen"

    @Composable
    override fun wr.b_2<Unit>.Content() {
        val dependencies = c()
        showPreviewResumeScreen(
            dependencies.h(EditResumeViewModel::class),
            e(),
            dependencies.h(Function0::class)
        )
    }
}
