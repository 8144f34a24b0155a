/*
 * Binds the survey name screen to a fixed route with no arguments, and hands it the navigator and
 * a ContactViewModel taken from the destination dependencies.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import app.hiring.survey.NameScreen as surveyManagementGlue
import hiring.viewmodel.ContactViewModel

object NameScreen: Destination {
    override val route = "name_screen"

    /**
     * Equals route because the destination takes no arguments.
     */
    override val baseRoute = "name_screen"

    @Composable
    override fun DestinationScope<Unit>.Content() =
        surveyManagementGlue(buildDependencies().require<ContactViewModel>(), navigator)
}
