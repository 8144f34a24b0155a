/*
 * Wraps one Question as a QuestionItem. Equality, hash and text depend only on that question, so
 * two wrappers of equal questions compare equal and hash alike.
 */
package app.viewmodel2

import com.obtefen.gale.mvvm.model.data.rate.Question

class SingleQuestion(val question: Question) : QuestionItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleQuestion) return false

        if (question != other.question) return false

        return true
    }

    override fun hashCode(): Int {
        return question.hashCode()
    }

    override fun toString(): String {
        return "SingleQuestion(question=$question)"
    }
}
