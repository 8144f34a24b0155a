// Stand-in: DeepLinkDispatch 5.x's DeepLinkUri (see DeepLink.kt). Only what the app's code and the
// stand-in's matcher use: parsing a link `scheme://host/path?query#fragment` into its scheme, host,
// decoded path segments and query names and values. Link templates (`{param}` placeholders) are
// parsed the same way.
package com.airbnb.deeplinkdispatch

class DeepLinkUri private constructor(
    private val url: String,
    val scheme: String,
    val host: String,
    /** The path segments, percent-decoded, without empty segments. */
    val pathSegments: List<String>,
    /** Query names at even indices, their values (empty for `?a`) at odd ones; null without a query. */
    val queryNamesAndValues: List<String>?,
) {
    fun queryParameterNames(): Set<String> =
        queryNamesAndValues?.filterIndexed { i, _ -> i % 2 == 0 }?.toCollection(LinkedHashSet()) ?: emptySet()

    fun queryParameterValues(name: String): List<String> {
        val namesAndValues = queryNamesAndValues ?: return emptyList()
        return (namesAndValues.indices step 2).filter { namesAndValues[it] == name }.map { namesAndValues[it + 1] }
    }

    override fun equals(other: Any?): Boolean = other is DeepLinkUri && other.url == url
    override fun hashCode(): Int = url.hashCode()
    override fun toString(): String = url

    companion object {
        /** Parses [url]; null when it has no `scheme://`. */
        @JvmStatic
        fun parse(url: String): DeepLinkUri? {
            val schemeEnd = url.indexOf("://")
            if (schemeEnd <= 0) return null
            val scheme = url.substring(0, schemeEnd).lowercase()
            var rest = url.substring(schemeEnd + 3)
            val fragmentStart = rest.indexOf('#')
            if (fragmentStart >= 0) rest = rest.substring(0, fragmentStart)
            val queryStart = rest.indexOf('?')
            val query = if (queryStart >= 0) rest.substring(queryStart + 1) else null
            if (queryStart >= 0) rest = rest.substring(0, queryStart)
            val pathStart = rest.indexOf('/')
            var authority = if (pathStart >= 0) rest.substring(0, pathStart) else rest
            val path = if (pathStart >= 0) rest.substring(pathStart) else ""
            authority = authority.substringAfterLast('@')
            // A port is dropped; a `{placeholder}` in a template host keeps its braces.
            val host = (if (authority.startsWith("[")) authority.substringBefore(']') + "]" else authority.substringBefore(':')).lowercase()
            val segments = path.split('/').filter { it.isNotEmpty() }.map { percentDecode(it, false) }
            val namesAndValues = query?.let {
                it.split('&').filter { part -> part.isNotEmpty() }.flatMap { part ->
                    val eq = part.indexOf('=')
                    if (eq < 0) listOf(percentDecode(part, true), "")
                    else listOf(percentDecode(part.substring(0, eq), true), percentDecode(part.substring(eq + 1), true))
                }
            }
            return DeepLinkUri(url, scheme, host, segments, namesAndValues)
        }

        /** Decodes `%XX` escapes (UTF-8), and `+` as a space in a query. */
        private fun percentDecode(s: String, plusIsSpace: Boolean): String {
            if (s.indexOf('%') < 0 && !(plusIsSpace && s.indexOf('+') >= 0)) return s
            val out = java.io.ByteArrayOutputStream()
            var i = 0
            while (i < s.length) {
                val c = s[i]
                if (c == '%' && i + 2 < s.length &&
                    Character.digit(s[i + 1], 16) >= 0 && Character.digit(s[i + 2], 16) >= 0
                ) {
                    out.write(Character.digit(s[i + 1], 16) * 16 + Character.digit(s[i + 2], 16))
                    i += 3
                } else {
                    val bytes = (if (c == '+' && plusIsSpace) " " else c.toString()).toByteArray(Charsets.UTF_8)
                    out.write(bytes, 0, bytes.size)
                    i++
                }
            }
            return String(out.toByteArray(), Charsets.UTF_8)
        }
    }
}
