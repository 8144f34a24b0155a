/*
 * Handles an index pick in a fixed order: it reports the index, navigates to the residence
 * district screen, then calls onDone.
 */
package app.hiring.survey

import app.navigation2.ResidenceDistrictScreen
import app.navigation5.Navigator

class IndexSelectionHandler(private val onIndexChange: (Int) -> Unit, private val events: Navigator, private val onDone: () -> Unit) :
  (Int) -> Unit {

  override fun invoke(index: Int) {

    onIndexChange(index)
    events.navigate(ResidenceDistrictScreen)
    onDone()
  }
}
