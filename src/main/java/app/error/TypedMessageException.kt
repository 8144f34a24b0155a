/*
 * Abstract exception base storing the CharSequence message as a String, or null.
 */
package app.error

abstract class TypedMessageException(message: CharSequence?, type: String) : Exception(message?.toString())
