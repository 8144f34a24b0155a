package format

object FormatUtils {
    /**
     * [first] followed by [second], as a string template joins them: a null on either side reads
     * "null".
     */
    @JvmStatic
    fun concat(first: String?, second: Any?): String = first + second
}
