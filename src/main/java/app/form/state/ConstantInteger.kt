/*
 * Ignores its input and returns the stored value, which may be null and so clears a field.
 */
package app.form.state

class ConstantInteger(private val value: Int?): (Int?) -> Int? {
    override fun invoke(integer: Int?): Int? {
        return value
    }
}
