/*
 * Holds one composable lambda that renders ResumeActionButtons with null, null and false.
 */
package app.hiring.survey

import androidx.compose.runtime.Composable
import app.dialog.ResumeActionButtons

object PlaceholderContent {

  /**
   * Created once with the object, so every caller shares this same lambda.
   */
  val content: @Composable () -> Unit = { Content() }

  @Composable
  private fun Content() {

    ResumeActionButtons(null, null, false)
  }
}
