/*
 * Wraps a fixed list and a handler into a no-argument action that hands over that list.
 */
package app.resume.ui

class InvokeListCallback(val values:List<String>,val onSelect : (List<String>)->Unit):()->Unit{
    override fun invoke() = onSelect(values)
}
