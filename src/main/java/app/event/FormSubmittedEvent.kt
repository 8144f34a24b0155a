package app.event

/**
 * A megaphone form was submitted.
 */
class FormSubmittedEvent : MpChatsPagingSource()
