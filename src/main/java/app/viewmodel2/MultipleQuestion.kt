/*
 * A QuestionItem whose equality, hash and text all rest on the questions field alone.
 */
package app.viewmodel2

class MultipleQuestion : QuestionItem() {
    /**
     * Typed Nothing?, this can only hold null, so any two instances are equal and hashCode returns
     * 0.
     */
    val questions :Nothing? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultipleQuestion) return false

        if (questions != other.questions) return false

        return true
    }

    override fun hashCode(): Int {
        return questions.hashCode()
    }

    override fun toString(): String {
        return "MultipleQuestion(questions=$questions)"
    }
}
