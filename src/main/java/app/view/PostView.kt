package app.view

/**
 * A view that shows one post; a PostPresenter's handler fills it.
 */
interface PostView
