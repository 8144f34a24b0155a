/*
 * Abstract exception base storing the CharSequence message as a String, or null.
 */
package app.error

abstract class TypedException(message: CharSequence?, type: String) : Exception(message?.toString())
