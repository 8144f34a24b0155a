package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import resume.showTopBar
import hiring.viewmodel.EditResumeViewModel

object SingleChoiceScreen: ArgScreenDestination<SingleChoiceScreen.NavArgs> {

    data class NavArgs(
        val topAppBarText: String
    )

    /**
     * The one path segment must always be filled; buildRoute supplies a value even for an empty
     * title.
     */
    override val route = "single_choice_screen/{topAppBarText}"

    override val baseRoute = "single_choice_screen"

    override val arguments: List<l5.e_2>
        get() = listOf(l5.i_2.b("topAppBarText") { it.b(tr.c_2.l) })

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // A null bundle and a missing key both throw here, because the title has no default value.
        val topAppBarText = bundle?.let { l5.n0_2.j.a(it, "topAppBarText") as String? }
            ?: throw RuntimeException("'topAppBarText' argument is mandatory, but was not present!")
        return NavArgs(topAppBarText)
    }

    // The placeholder text itself is marked so it is read back as the argument's default value
    fun buildRoute(topAppBarText: String) =
        xr.t_2.a("single_choice_screen/" + when {
            topAppBarText == "{topAppBarText}" -> "%02def%03" + ur.a_2.a(topAppBarText)
            // An empty title still gets a marker segment, so the path keeps the shape of the
            // route.
            topAppBarText.isEmpty() -> "%02%03"
            else -> ur.a_2.a(topAppBarText)
        })

    @Composable
    override fun wr.b_2<NavArgs>.Content() {
        val dependencies = c()
        val topAppBarText = b().topAppBarText
        val navigator = e()
        showTopBar(dependencies.h(EditResumeViewModel::class), navigator, topAppBarText)
    }
}
