package app.form.state

/**
 * Flips a selection flag and treats null as false, so null and false give true.
 */
object NegateBoolean: (Boolean?) -> Boolean {
    override fun invoke(b: Boolean?): Boolean = b?.not() ?: true
}
