package app.hiring

import android.content.Context
import app.navigation3.NavigationHub

/**
 * Starts filing a résumé: the create-résumé survey, as the job tab's start-filing dialog opens it.
 */
object HiringFilingLauncher {
    fun launch(context: Context) {
        NavigationHub.navigator.openSurvey(context)
    }
}
