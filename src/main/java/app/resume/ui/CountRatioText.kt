/*
 * Builds a ratio label from two list sizes, e.g. sizes 3 and 5 give "3/5".
 */
package app.resume.ui

class CountRatioText(
    private val first: List<String>,
    private val second: List<String>
) : () -> String {
    override fun invoke(): String {
        return "${first.size}/${second.size}"
    }
}
