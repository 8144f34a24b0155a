/*
 * Singleton bad-content category whose string value is garbage_content.
 */
package app.model

object GarbageContent : BadContentType("garbage_content")
