package app.ui

/**
 * Marker of the screens that take part in chat question handling; it declares no members.
 */
interface ChatQuestionListener
