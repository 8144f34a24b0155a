/*
 * Singleton bad-content category whose string value is bad_content_1.
 */
package app.model

object BadContentOne : BadContentType("bad_content_1")
