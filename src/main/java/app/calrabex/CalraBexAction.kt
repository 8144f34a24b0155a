package app.calrabex

import cp.SocialCalraBexViewModel
import ui.loadstate.UiEvent

sealed interface CalraBexAction : UiEvent {

    /**
     * Asks the screen to switch to the given SocialCalraBexViewModel.Section.
     */
    data class NavigateToSection(val section: SocialCalraBexViewModel.Section) : CalraBexAction

    data object UpdateUserInfoSuccess : CalraBexAction
}
