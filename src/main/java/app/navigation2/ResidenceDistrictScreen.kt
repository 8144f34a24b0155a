package app.navigation2

import androidx.compose.runtime.Composable
import contact.showResidenceDistrictScreen
import hiring.viewmodel.ContactViewModel

object ResidenceDistrictScreen: Destination {

    override val route = "residence_district_screen"

    /**
     * Identical to route because this destination carries no arguments to substitute into the
     * path.
     */
    override val baseRoute = "residence_district_screen"

    @Composable
    override fun wr.b_2<Unit>.Content() {
        val dependencies = c()
        val navigator = e()
        showResidenceDistrictScreen(dependencies.h(ContactViewModel::class), navigator)
    }
}
