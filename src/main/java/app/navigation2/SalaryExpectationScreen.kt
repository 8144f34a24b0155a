/*
 * Binds the salary expectation screen to a fixed route with no arguments, and renders it with the
 * navigator and an EditResumeViewModel from the destination dependencies.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import app.resume.ui.showSalaryExpectationScreen
import hiring.viewmodel.EditResumeViewModel

object SalaryExpectationScreen: Destination {

    override val route = "salary_expectation_screen"

    /**
     * Identical to route, as nothing is appended.
     */
    override val baseRoute = "salary_expectation_screen"

    @Composable
    override fun DestinationScope<Unit>.Content() =
        showSalaryExpectationScreen(buildDependencies().require<EditResumeViewModel>(), navigator)
}
