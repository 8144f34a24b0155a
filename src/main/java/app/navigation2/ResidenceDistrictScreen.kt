/*
 * Binds the residence district survey screen to a fixed route with no arguments, passing the
 * navigator and a ContactViewModel required from the destination dependencies.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import app.hiring.survey.ResidenceDistrictScreen as showResidenceDistrictScreen
import hiring.viewmodel.ContactViewModel

object ResidenceDistrictScreen: Destination {

    override val route = "residence_district_screen"

    override val baseRoute = "residence_district_screen"

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencies = buildDependencies()
        val navigator = this.navigator
        // The view model is looked up by its type alone, with no key or name.
        showResidenceDistrictScreen(dependencies.require<ContactViewModel>(), navigator)
    }
}
