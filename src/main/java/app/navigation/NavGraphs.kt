/*
 * Declares one flat navigation graph over the six survey screens of navigation2, with no nested
 * graphs.
 */
package app.navigation

import app.navigation2.BirthdayScreen
import app.navigation2.ContactScreen
import app.navigation2.NameScreen
import app.navigation2.ResidenceCityScreen
import app.navigation2.ResidenceDistrictScreen
import app.navigation2.YearOfExperienceScreen
import navigation.NavGraph

/**
 * The résumé survey's graph, in the order its steps are taken.
 */
object NavGraphs {

    /**
     * NameScreen is both the start route and the first listed destination, so entering the graph
     * opens the survey at its first step.
     */
    val root = NavGraph(
        route = "root",
        startRoute = NameScreen,
        destinations = listOf(
            NameScreen,
            BirthdayScreen,
            ResidenceCityScreen,
            ResidenceDistrictScreen,
            ContactScreen,
            YearOfExperienceScreen,
        ),
        nestedNavGraphs = emptyList(),
    )
}
