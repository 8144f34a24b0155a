/*
 * Singleton bad-content category whose string value is bad_content_3.
 */
package app.model

object BadContentThree : BadContentType("bad_content_3")
