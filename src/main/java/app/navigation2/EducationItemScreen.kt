package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.network.state.ChangeType
import app.nav.MessageFlowHolder
import screens.EducationItemContent
import hiring.viewmodel.EditResumeViewModel
import wr.b_2
import navigation.compose.destinations.s_2
import navigation.compose.destinations.t_2

@Suppress("unused")
internal object EducationItemScreen : TypedDestination<EducationItemScreen.NavArgs> {

    override val baseRoute: String
        get() = "education_item_screen"

    /**
     * mode is a required path segment; index sits in the query, so the route matches without it
     * and the default of 0 applies.
     */
    override val route: String = "$baseRoute/{mode}?index={index}"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("index") {
                type = tr.b_2.l
                defaultValue = 0
            },
            navArgument("mode") {
                type = MessageFlowHolder.messageFlow
            },
        )

    override fun style() {}

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // as? turns a null bundle or a non-Int value into null, which ends in this throw.
        val index = bundle?.get("index") as? Int
            ?: throw RuntimeException("'index' argument is not mandatory and not nullable but was not present!")
        val mode = MessageFlowHolder.messageFlow.f(bundle, "mode")
            ?: throw RuntimeException("'mode' argument is mandatory, but was not present!")
        return NavArgs(index, mode)
    }

    @Composable
    override fun b_2<NavArgs>.Content() {
        val dependencies = c()
        val argument = b()

        EducationItemContent(
            index = argument.index,
            viewModel = dependencies.h(EditResumeViewModel::class),
            navigator = e(),
            mode = argument.mode,
        )
    }

    /**
     * Fills the template in its order, mode in the path and index in the query: index 2 gives
     * "education_item_screen/<mode name>?index=2". Both parameters are non-null, so the null
     * fallback never appears.
     */
    operator fun invoke(index: Int, mode: ChangeType): s_2 {
        // A null value would be written as "%02null%03".
        val modeValue: ChangeType? = mode
        val indexValue: Int? = index
        return t_2.a(
            "education_item_screen/${modeValue?.name ?: "%02null%03"}?index=${indexValue?.toString() ?: "%02null%03"}"
        )
    }

    data class NavArgs(val index: Int, val mode: ChangeType)
}
