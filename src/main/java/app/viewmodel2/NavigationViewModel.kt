/*
 * Holds the selected navigation section in LiveData, starting at Home, and replaces it on each
 * selectSection call. The sealed Section hierarchy pairs every section with a route string.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

class NavigationViewModel : BaseViewModel() {
    val sections: MutableLiveData<Section> = MutableLiveData(Section.Home)

    fun selectSection(section: Section) {
        // Assigning value directly is only allowed on the main thread.
        sections.value = section
    }

    sealed class Section(val route: String) {
        data object Home : Section("home")
        data object Notification : Section("notification")
        data object CreatePost : Section("create_post")
        /**
         * Both tabs share the route "news", so the route alone cannot tell them apart; compare the
         * objects instead.
         */
        sealed class NewsSection : Section("news") {
            data object NewsTab : NewsSection()
            data object JobOpeningTab : NewsSection()
        }

        /**
         * As with news, both chat tabs report the same "chat" route.
         */
        sealed class ChatSection : Section("chat") {
            data object NormalTab : ChatSection()
            data object MpTab : ChatSection()
        }
    }
}
