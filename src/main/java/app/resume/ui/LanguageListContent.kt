/*
 * Holds the arguments of one LanguageList call so the composition can invoke it again unchanged.
 */
package app.resume.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.alsaria.auth.model.data.hiring.Language

// Recompose scope callback that re-runs LanguageList with the captured arguments
internal class LanguageListContent(
  private val changedFlags: Int,
  private val defaultFlags: Int,
  private val modifier: Modifier,
  private val languages: List<Language>
) : (Composer, Int) -> Unit {

  override fun invoke(composer: Composer, changed: Int) {
    // The captured changed flags get their lowest bit set, so 0x4 becomes 0x5, and are then
    // adjusted by updateChangedFlags before LanguageList runs.
    val updatedChangedFlags =
        updateChangedFlags(
            changedFlags or 0x1
        )
    LanguageList(updatedChangedFlags, defaultFlags, composer, modifier, languages)
  }
}
