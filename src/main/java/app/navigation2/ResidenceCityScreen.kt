/*
 * Binds the residence city survey screen to a fixed route with no arguments, giving it the
 * navigator and a ContactViewModel from the destination dependencies.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import app.hiring.survey.ResidenceCityScreen as showResidenceCityScreen
import hiring.viewmodel.ContactViewModel

object ResidenceCityScreen: Destination {
    override val route = "residence_city_screen"

    /**
     * Equals route since no arguments are appended.
     */
    override val baseRoute = "residence_city_screen"

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencies = buildDependencies()
        val navigator = this.navigator
        showResidenceCityScreen(dependencies.require<ContactViewModel>(), navigator)
    }
}
