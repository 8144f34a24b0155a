/*
 * Key mapper that returns null for every item, whatever it is given.
 */
package wallet

internal object NoKeyMapper : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = null
}
