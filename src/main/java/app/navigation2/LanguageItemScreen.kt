package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.network.state.ChangeType
import app.nav.MessageFlowHolder
import app.resume.ui.LanguageSection
import hiring.viewmodel.EditResumeViewModel
import wr.b_2
import navigation.compose.destinations.s_2
import navigation.compose.destinations.t_2

@Suppress("unused")
internal object LanguageItemScreen : TypedDestination<LanguageItemScreen.NavArgs> {

    override val baseRoute: String
        get() = "language_item_screen"

    /**
     * Both arguments are path segments, index first, and neither has a default, so a route missing
     * either one does not match.
     */
    override val route: String = "$baseRoute/{index}/{mode}"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("index") {
                type = tr.b_2.l
            },
            navArgument("mode") {
                type = MessageFlowHolder.messageFlow
            },
        )

    override fun style() {}

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // A null bundle or a non-Int value makes as? return null and reach this throw.
        val index = bundle?.get("index") as? Int
            ?: throw RuntimeException("'index' argument is mandatory, but was not present!")
        val mode = MessageFlowHolder.messageFlow.f(bundle, "mode")
            ?: throw RuntimeException("'mode' argument is mandatory, but was not present!")
        return NavArgs(index, mode)
    }

    @Composable
    override fun b_2<NavArgs>.Content() {
        val dependencies = c()
        val arguments = b()

        LanguageSection(
            viewModel = dependencies.h(EditResumeViewModel::class),
            navigator = e(),
            index = arguments.index,
            mode = arguments.mode,
        )
    }

    /**
     * Segments must follow the template's order, index before mode: index 3 gives
     * "language_item_screen/3/<mode name>". Both parameters are non-null, so the null fallback is
     * never written.
     */
    operator fun invoke(index: Int, mode: ChangeType): s_2 {
        // A null value would be written as "%02null%03".
        val indexValue: Int? = index
        val modeValue: ChangeType? = mode
        return t_2.a(
            "language_item_screen/${indexValue?.toString() ?: "%02null%03"}/${modeValue?.name ?: "%02null%03"}"
        )
    }

    data class NavArgs(val index: Int, val mode: ChangeType)
}
