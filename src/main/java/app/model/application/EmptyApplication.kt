/*
 * Application variant carrying only a mutable certificate besides the inherited localUri.
 */
package app.model.application

data class EmptyApplication(
    var certificate: String = ""
) : BaseApplication()
