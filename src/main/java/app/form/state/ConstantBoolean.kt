/*
 * Ignores its input, including null, and always returns the stored flag, so a field is set no
 * matter its old value.
 */
package app.form.state

class ConstantBoolean(private val value: Boolean): (Boolean?) -> Boolean {
    override fun invoke(b: Boolean?): Boolean {
        return value
    }
}
