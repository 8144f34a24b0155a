/*
 * Returns true when either list holds an ApplicationReview or an entry with a non-empty localUri.
 * The other list is scanned only if the first has no match, and two empty lists give false.
 */
package app.viewmodel.specialty

import app.model.application.BaseApplication
import com.alsaria.social.mvvm.model.data.specialty.ApplicationReview

suspend fun HasApplicationsCombiner(
    applications: List<BaseApplication>,
    other: List<BaseApplication>,
): Boolean {
    return applications.any { app ->
        app is ApplicationReview || app.localUri.isNotEmpty()
    } ||
            other.any { app ->
                app is ApplicationReview || app.localUri.isNotEmpty()
            }
}
