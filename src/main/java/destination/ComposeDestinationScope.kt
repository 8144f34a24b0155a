/*
 * Provides a compose-destinations destination scope that is also a ColumnScope, by delegating
 * every ColumnScope member to the supplied columnScope. Destination content can therefore call
 * column-only modifiers such as weight on this scope.
 */
package destination

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder as a_2
import com.ramcosta.composedestinations.scope.DestinationScopeImpl as c_2
import com.ramcosta.composedestinations.spec.DestinationSpec as b_2

class ComposeDestinationScope<T : Any>(
  override val destination: b_2<T>,
  override val navBackStackEntry: NavBackStackEntry,
  override val navController: NavController,
  columnScope: ColumnScope,
  override val dependenciesContainerBuilder: @Composable a_2<*>.() -> Unit,
) : c_2<T>(), ColumnScope by columnScope
