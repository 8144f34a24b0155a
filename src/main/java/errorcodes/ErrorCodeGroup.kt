package errorcodes

import api.response.ErrorCodes

object ErrorCodeGroup {
    /** The ids of the first [count] statuses of ErrorCodes (61: all of them). */
    fun codes(count: Int): List<Int> = (1..minOf(count, ErrorCodes.count)).toList()
}
