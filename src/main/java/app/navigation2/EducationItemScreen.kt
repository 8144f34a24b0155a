/*
 * Defines a typed destination for one education entry, addressed by an index and a ChangeType
 * mode. invoke builds a Direction whose path follows route, and argsFrom rebuilds NavArgs from the
 * navigation bundle. Content then passes those values, with the EditResumeViewModel and the
 * navigator, to the education item UI.
 */
package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.network.state.ChangeType
import navtype.ChangeTypeNavType
import androidx.navigation.NavType
import app.resume.ui.EducationScreen as EducationItemContent
import hiring.viewmodel.EditResumeViewModel
import com.ramcosta.composedestinations.spec.Direction

@Suppress("unused")
internal object EducationItemScreen : TypedDestination<EducationItemScreen.NavArgs> {

    override val baseRoute: String
        get() = "education_item_screen"

    /**
     * mode is a path segment and index is a query parameter, so invoke(2, mode) yields
     * education_item_screen/<mode name>?index=2.
     */
    override val route: String = "$baseRoute/{mode}?index={index}"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("index") {
                type = NavType.IntType
                // Index 0 is used when the query parameter is left out of a route.
                defaultValue = 0
            },
            navArgument("mode") {
                // ChangeTypeNavType parses the mode segment back into a ChangeType; invoke writes
                // that segment from ChangeType.name.
                type = ChangeTypeNavType
            },
        )


    override fun argsFrom(bundle: Bundle?): NavArgs {
        val index = bundle?.get("index") as? Int
            ?: throw RuntimeException("'index' argument is not mandatory and not nullable but was not present!")
        // If ChangeTypeNavType.safeGet finds no mode, a RuntimeException is thrown instead of
        // falling back to a default.
        val mode = ChangeTypeNavType.safeGet(bundle, "mode")
            ?: throw RuntimeException("'mode' argument is mandatory, but was not present!")
        return NavArgs(index, mode)
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val dependencies = buildDependencies()
        val argument = navArgs

        EducationItemContent(
            educationIndex = argument.index,
            viewModel = dependencies.require<EditResumeViewModel>(),
            navigator = navigator,
            mode = argument.mode,
        )
    }

    operator fun invoke(index: Int, mode: ChangeType): Direction {
        // A null value would be written as "%02null%03".
        val modeValue: ChangeType? = mode
        val indexValue: Int? = index
        // The path and query parts here must follow the layout of route, or the built direction
        // would not match this destination.
        return Direction(
            "education_item_screen/${modeValue?.name ?: "%02null%03"}?index=${indexValue?.toString() ?: "%02null%03"}"
        )
    }

    /**
     * Sends a NavArgs value through the two-argument invoke, so both forms build the same string.
     */
    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.index, navArgs.mode)

    data class NavArgs(val index: Int, val mode: ChangeType)
}
