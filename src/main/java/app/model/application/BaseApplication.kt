/*
 * Sealed root for application variants, each sharing the mutable localUri field.
 */
package app.model.application

sealed class BaseApplication {
    var localUri = ""
}
