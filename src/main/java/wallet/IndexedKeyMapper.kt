/*
 * Turns an index into a key by looking up the item and applying the mapper.
 */
package wallet

internal class IndexedKeyMapper(
    private val keyMapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return keyMapper(item)
    }
}
