package app.navigation2

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.alsaria.auth.model.data.hiring.WorkExperience
import navtype.ChangeTypeNavType
import navtype.workExperienceNavType
import resume.workExperienceEditorScreen
import app.network.state.ChangeType
import hiring.viewmodel.EditResumeViewModel

object WorkExperienceItemScreen: ArgScreenDestination<WorkExperienceItemScreen.NavArgs> {

    data class NavArgs(
        val workExperience: WorkExperience,
        val index: Int,
        val mode: ChangeType
    )

    /**
     * Work experience and mode are required path segments. Index is a query parameter, so it may
     * be left out and then takes its default.
     */
    override val route = "work_experience_item_screen/{workExperience}/{mode}?index={index}"

    override val baseRoute = "work_experience_item_screen"

    override val arguments: List<l5.e_2>
        get() = listOf(
            l5.i_2.b("workExperience") { it.b(workExperienceNavType) },
            l5.i_2.b("index") {
                it.b(tr.b_2.l)
                // The index argument defaults to 0
                it.b = 0
                it.a.c = 0
                it.a.d = true
            },
            l5.i_2.b("mode") { it.b(ChangeTypeNavType) }
        )

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // This is read back through the same nav type that is declared for this argument in the
        // arguments list.
        val workExperience = workExperienceNavType.f(bundle, "workExperience")
            ?: throw RuntimeException("'workExperience' argument is mandatory, but was not present!")
        // A value that is present but not an Int also throws here, because the safe cast then
        // yields null.
        val index = bundle?.get("index") as? Int
            ?: throw RuntimeException("'index' argument is not mandatory and not nullable but was not present!")
        val mode = ChangeTypeNavType.f(bundle, "mode")
            ?: throw RuntimeException("'mode' argument is mandatory, but was not present!")
        return NavArgs(workExperience, index, mode)
    }

    fun buildRoute(
        workExperience: WorkExperience,
        index: Int,
        mode: ChangeType
    ) =
        xr.t_2.a("work_experience_item_screen/${ur.a_2.a(workExperienceNavType.serializer.a(
            workExperience))}/${mode.name}?index=$index")

    @Composable
    override fun wr.b_2<NavArgs>.Content() {
        val dependencies = c()
        val navArgs = b()
        workExperienceEditorScreen(
            navArgs.workExperience,
            navArgs.index,
            dependencies.h(EditResumeViewModel::class),
            e(),
            navArgs.mode
        )
    }
}
