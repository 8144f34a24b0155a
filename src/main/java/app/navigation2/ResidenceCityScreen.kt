package app.navigation2

import androidx.compose.runtime.Composable
import contact.showResidenceCityScreen
import hiring.viewmodel.ContactViewModel

object ResidenceCityScreen: Destination {
    override val route = "residence_city_screen"

    /**
     * Identical to route because this destination carries no arguments to substitute into the
     * path.
     */
    override val baseRoute = "residence_city_screen"

    @Composable
    override fun wr.b_2<Unit>.Content() {
        val dependencies = c()
        val navigator = e()
        showResidenceCityScreen(dependencies.h(ContactViewModel::class), navigator)
    }
}
