/*
 * Returns a fresh list of only the educations whose dataState is not Delete. Entries marked for
 * deletion stay in the state list but are left out.
 */
package app.resume.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.alsaria.auth.model.data.hiring.Education
import app.labels.DataState

internal class EducationActiveFilter(private val educations: SnapshotStateList<Education>) : () -> List<Education> {

  override fun invoke(): List<Education> = educations.filter { education ->
    education.dataState != DataState.Delete
  }
}
