package app.navigation2

import androidx.compose.runtime.Composable
import resume.showSalaryExpectationScreen
import hiring.viewmodel.EditResumeViewModel

object SalaryExpectationScreen: Destination {

    override val route = "salary_expectation_screen"

    /**
     * Same string as route; nothing is appended because this screen takes no arguments.
     */
    override val baseRoute = "salary_expectation_screen"

    @Composable
    override fun wr.b_2<Unit>.Content() =
        showSalaryExpectationScreen(c().h(EditResumeViewModel::class), e())
}
