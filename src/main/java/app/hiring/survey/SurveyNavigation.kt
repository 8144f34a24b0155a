package app.hiring.survey

import app.navigation.NavGraphs
import app.navigation5.Navigator
import com.ramcosta.composedestinations.spec.Direction

/**
 * Goes to the survey step after the one this navigator was made for; NavGraphs.root lists the
 * steps in the order they are taken. Nothing happens on the last step.
 */
fun Navigator.navigateNext() {
    val steps = NavGraphs.root.destinations
    val index = steps.indexOfFirst { it.route == currentRoute }
    if (index < 0) return
    val next = steps.getOrNull(index + 1) as? Direction ?: return
    navigate(next)
}
