/*
 * Declares the résumé editor's navigation graphs as plain values: a root graph that holds one
 * nested graph, and that nested graph listing every résumé screen. Opening the root starts on the
 * nested graph, which starts on its preview screen.
 */
package navgraph

import app.navigation2.BioScreen
import app.navigation2.ContactAddressScreen
import app.navigation2.ContactDistrictScreen
import app.navigation2.ContactTimeScreen
import app.navigation2.DesiredWorkLocationScreen
import app.navigation2.EditResumeScreen
import app.navigation2.EducationItemScreen
import app.navigation2.EducationScreen
import app.navigation2.LanguageItemScreen
import app.navigation2.LanguageScreen
import app.navigation2.LicenseScreen
import app.navigation2.PreviewResumeScreen
import app.navigation2.SalaryExpectationScreen
import app.navigation2.SingleChoiceScreen
import app.navigation2.WorkExperienceItemScreen
import app.navigation2.WorkExperienceScreen
import app.navigation2.WorkShiftScreen
import navigation.NavGraph

/**
 * The résumé editor's graphs: editResume opens on the preview, main holds it.
 */
object HiringNavGraphs {

    /**
     * Holds seventeen screens and no nested graphs, with the preview both the start route and a
     * listed destination; a screen added to the editor must be listed here to belong to this
     * graph.
     */
    val editResume = NavGraph(
        route = "edit_resume",
        startRoute = PreviewResumeScreen,
        destinations = listOf(
            PreviewResumeScreen,
            EditResumeScreen,
            BioScreen,
            ContactAddressScreen,
            ContactDistrictScreen,
            ContactTimeScreen,
            DesiredWorkLocationScreen,
            EducationScreen,
            EducationItemScreen,
            LanguageScreen,
            LanguageItemScreen,
            LicenseScreen,
            SalaryExpectationScreen,
            SingleChoiceScreen,
            WorkExperienceScreen,
            WorkExperienceItemScreen,
            WorkShiftScreen,
        ),
        nestedNavGraphs = emptyList(),
    )

    /**
     * Its start route is the editResume graph, not a screen, and that graph is also its only
     * nested graph, so main has no destinations of its own.
     */
    val main = NavGraph(
        route = "main",
        startRoute = editResume,
        destinations = emptyList(),
        nestedNavGraphs = listOf(editResume),
    )
}
