/*
 * Closed set of bad-content categories, each carrying one string value.
 */
package app.model

sealed class BadContentType(val value: String)
