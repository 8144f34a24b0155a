/*
 * Defines the destination that edits one work experience entry, carrying the entry, its list index
 * and a ChangeType mode. buildRoute serializes the entry through workExperienceNavType and writes
 * mode by its name, both as path segments, with index as a query parameter. argsFrom reads all
 * three back from the bundle. Content passes them, with the navigator and an EditResumeViewModel,
 * to the editor screen.
 */
package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.alsaria.auth.model.data.hiring.WorkExperience
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.spec.Direction
import navtype.ChangeTypeNavType
import navtype.workExperienceNavType
import app.resume.ui.workExperienceEditorScreen
import app.network.state.ChangeType
import hiring.viewmodel.EditResumeViewModel

object WorkExperienceItemScreen: ArgScreenDestination<WorkExperienceItemScreen.NavArgs> {

    data class NavArgs(
        val workExperience: WorkExperience,
        val index: Int,
        val mode: ChangeType
    )

    /**
     * workExperience and mode are required path segments. index sits in the query string, so a
     * route without it still matches and falls back to the declared default.
     */
    override val route = "work_experience_item_screen/{workExperience}/{mode}?index={index}"

    override val baseRoute = "work_experience_item_screen"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("workExperience") { type = workExperienceNavType },
            navArgument("index") {
                type = NavType.IntType
                // The index argument defaults to 0
                defaultValue = 0
            },
            navArgument("mode") { type = ChangeTypeNavType }
        )

    override fun argsFrom(bundle: Bundle?): NavArgs {
        val workExperience = workExperienceNavType.safeGet(bundle, "workExperience")
            ?: throw RuntimeException("'workExperience' argument is mandatory, but was not present!")
        // The declared default normally puts an Int here even when the route omits index. A null
        // bundle or a non-Int value throws instead.
        val index = bundle?.get("index") as? Int
            ?: throw RuntimeException("'index' argument is not mandatory and not nullable but was not present!")
        val mode = ChangeTypeNavType.safeGet(bundle, "mode")
            ?: throw RuntimeException("'mode' argument is mandatory, but was not present!")
        return NavArgs(workExperience, index, mode)
    }

    /**
     * For index 2 the result has the shape work_experience_item_screen/<encoded entry>/<mode
     * name>?index=2, with the entry encoded so it fits in one path segment.
     */
    fun buildRoute(
        workExperience: WorkExperience,
        index: Int,
        mode: ChangeType
    ) =
        Direction("work_experience_item_screen/${encodeForRoute(workExperienceNavType.serializer.toRouteString(
            workExperience))}/${mode.name}?index=$index")

    override fun invoke(navArgs: NavArgs): Direction =
        buildRoute(navArgs.workExperience, navArgs.index, navArgs.mode)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val dependencies = buildDependencies()
        val navArgs = navArgs
        workExperienceEditorScreen(
            navArgs.workExperience,
            navArgs.index,
            dependencies.require<EditResumeViewModel>(),
            navigator,
            navArgs.mode
        )
    }
}
