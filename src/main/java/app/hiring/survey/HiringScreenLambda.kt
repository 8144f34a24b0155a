/*
 * A private composable that passes the contact view model and navigator straight to NameScreen and
 * draws nothing else.
 */
package app.hiring.survey

import androidx.compose.runtime.Composable
import hiring.viewmodel.ContactViewModel
import app.navigation5.Navigator

@Composable
private fun HiringScreenLambda(hiringViewModel: ContactViewModel, navigator: Navigator) {
    NameScreen(
        viewModel = hiringViewModel,
        navigator = navigator
    )
}
