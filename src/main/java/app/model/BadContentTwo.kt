/*
 * Singleton bad-content category whose string value is bad_content_2.
 */
package app.model

object BadContentTwo : BadContentType("bad_content_2")
