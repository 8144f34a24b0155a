package app.viewmodel2

/**
 * What the survey's question page shows: one question, or (MultipleQuestion) none of them.
 */
sealed class QuestionItem
