/*
 * Navigator for bottom-sheet destinations, which implement FloatingWindow so navigation treats
 * them as windows floating over the destination below. The back stack lives only in
 * NavigatorState: navigating pushes entries and popping removes them, and this class draws nothing
 * itself.
 */
package ui.bottomsheet

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState

/**
 * [Navigator] that navigates though [BottomSheetNavigator.BottomSheetDestination]s. This is
 * used for navigating between sheets.
 */
@Navigator.Name("BottomSheetNavigator")
class BottomSheetNavigator : Navigator<BottomSheetNavigator.BottomSheetDestination>() {

    /**
     * NavDestination specific to [BottomSheetNavigator]
     */
    public class BottomSheetDestination :
        NavDestination, FloatingWindow {

        /**
         * Construct a new BottomSheet destination
         * @param bottomSheetNavigator bottomSheetNavigator, which knows how to
         *                    navigate to this destination
         */
        public constructor(
            bottomSheetNavigator: BottomSheetNavigator,
            content: @Composable ColumnScope.(NavBackStackEntry) -> Unit
        ) : super(
            bottomSheetNavigator
        ) {
            // Assigning the lateinit field in the only constructor means content is set before any
            // read.
            this.content = content
        }

        /**
         * The content of the BottomSheet
         */
        public lateinit var content: @Composable ColumnScope.(NavBackStackEntry) -> Unit
    }

    /**
     * NavigatorState.pop removes popUpTo and every entry above it; savedState asks the state to
     * keep their saved state for a later restore.
     */
    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
    }

    override fun onAttach(state: NavigatorState) {
        super.onAttach(state)
    }

    @SuppressLint("NewApi")
    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        // Entries are pushed in list order, so the last one ends up on top of the back stack.
        entries.forEach { entry ->
            state.push(entry)
        }
    }

    /**
     * Each new destination starts with the empty shared content; it can be replaced through the
     * public content property.
     */
    override fun createDestination(): BottomSheetDestination {
        return BottomSheetDestination(this, BottomSheetComposables.bottomSheetContent)
    }
}
