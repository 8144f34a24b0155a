package ui.loadstate

/**
 * The state an MVI screen renders.
 */
interface UiState
