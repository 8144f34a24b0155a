package app.navigation2

import androidx.compose.runtime.Composable
import contact.surveyManagementGlue
import hiring.viewmodel.ContactViewModel

object NameScreen: Destination {
    override val route = "name_screen"

    override val baseRoute = "name_screen"

    @Composable
    override fun wr.b_2<Unit>.Content() =
        surveyManagementGlue(c().h(ContactViewModel::class), e())
}
