package destination

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation5.a_2
import wr.c_2
import navigation.compose.destinations.b_2

/**
 * Delegates every ColumnScope member to the passed columnScope, so column-only modifiers resolve
 * inside this destination scope.
 */
class ComposeDestinationScope<T : Any>(
  override val destination: b_2<T>,
  override val navBackStackEntry: NavBackStackEntry,
  override val navController: NavController,
  columnScope: ColumnScope,
  override val dependenciesContainerBuilder: @Composable a_2<*>.() -> Unit,
) : c_2<T>(), ColumnScope by columnScope
