package app.formscreen

import c0.c1_2
import n1.j_2
import z1.j0_2

/**
 * Handles the events reported on [collectedValue] by resetting [dismissState] with false
 */
suspend fun collectSnackbar(collectedValue: j0_2, dismissState: j_2) {
    // Every event reported on collectedValue sets dismissState back to false.
    c1_2.d(collectedValue) {
        dismissState.m(false)
    }
}
