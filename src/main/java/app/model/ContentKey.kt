/*
 * Sealed key that pairs a fixed type string with an id.
 */
package app.model

sealed class ContentKey(val type: String, val id: String)
