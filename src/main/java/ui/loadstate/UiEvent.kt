package ui.loadstate

/**
 * An event an MVI screen sends to its view model.
 */
interface UiEvent
