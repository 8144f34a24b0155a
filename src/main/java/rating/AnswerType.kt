package rating

/**
 * The question_type of a company-survey question and of its answer; value is the JSON string.
 */
enum class AnswerType(val value: String) {
    Choice("choice"),
    Score("score"),
    Comment("comment"),
}
