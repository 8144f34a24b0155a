/*
 * When an item is picked, passes the District at that index to the view model, then navigates to
 * the contact district screen with the title carried as an encoded route segment.
 */
package app.resume.ui

import app.content.lists.District
import app.navigation5.Navigator
import hiring.viewmodel.EditResumeViewModel
import navigation.compose.destinations.DirectionImpl
import android.net.Uri as UriEncoder

class NavigateToContactDistrictAction(
    private val viewModel: EditResumeViewModel,
    private val navigator: Navigator,
    private val title: String,
    private val languageList: kotlin.enums.EnumEntries<District>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Indexing the entries list throws if the index is outside its range.
        viewModel.onResumeChanged(languageList[index])
        // The title is passed as an encoded route argument
        val route = DirectionImpl(
            "contact_district_screen/" + when {
                // The literal placeholder title gets a marker prefix before its encoded text, and
                // an empty title becomes a bare marker pair. This keeps both apart from ordinary
                // titles, which only go through Uri.encode.
                title == "{topAppBarTitleText}" -> "%02def%03" + UriEncoder.encode(title)
                title == null -> "%02null%03"
                title.isEmpty() -> "%02%03"
                else -> UriEncoder.encode(title)
            }
        )
        navigator.navigate(route)
    }
}
