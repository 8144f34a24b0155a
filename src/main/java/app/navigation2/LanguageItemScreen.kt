/*
 * Defines a typed destination for one language entry, addressed by an index and a ChangeType mode.
 * invoke builds a Direction matching route, and argsFrom rebuilds NavArgs from the navigation
 * bundle. Content passes those values, with the EditResumeViewModel and the navigator, to
 * LanguageSection.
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
import app.resume.ui.LanguageSection
import hiring.viewmodel.EditResumeViewModel
import com.ramcosta.composedestinations.spec.Direction

@Suppress("unused")
internal object LanguageItemScreen : TypedDestination<LanguageItemScreen.NavArgs> {

    override val baseRoute: String
        get() = "language_item_screen"

    /**
     * Both values are path segments, index first, so invoke(1, mode) yields
     * language_item_screen/1/<mode name>. Unlike the education item route, neither value can be
     * left out.
     */
    override val route: String = "$baseRoute/{index}/{mode}"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("index") {
                type = NavType.IntType
            },
            navArgument("mode") {
                type = ChangeTypeNavType
            },
        )


    override fun argsFrom(bundle: Bundle?): NavArgs {
        // A missing index, or one that is not an Int, throws a RuntimeException.
        val index = bundle?.get("index") as? Int
            ?: throw RuntimeException("'index' argument is mandatory, but was not present!")
        // The mode, read through ChangeTypeNavType, must also be present, or a RuntimeException is
        // thrown.
        val mode = ChangeTypeNavType.safeGet(bundle, "mode")
            ?: throw RuntimeException("'mode' argument is mandatory, but was not present!")
        return NavArgs(index, mode)
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val dependencies = buildDependencies()
        val arguments = navArgs

        LanguageSection(
            viewModel = dependencies.require<EditResumeViewModel>(),
            navigator = navigator,
            itemIndex = arguments.index,
            mode = arguments.mode,
        )
    }

    operator fun invoke(index: Int, mode: ChangeType): Direction {
        // A null value would be written as "%02null%03".
        val indexValue: Int? = index
        val modeValue: ChangeType? = mode
        // The segment order here must match route, index then mode, or the direction would not
        // match this destination.
        return Direction(
            "language_item_screen/${indexValue?.toString() ?: "%02null%03"}/${modeValue?.name ?: "%02null%03"}"
        )
    }

    /**
     * Delegates to the two-argument invoke so both forms build the same string.
     */
    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.index, navArgs.mode)

    data class NavArgs(val index: Int, val mode: ChangeType)
}
