// Stand-in: DeepLinkDispatch 5.x's BaseRegistry (com.airbnb:deeplinkdispatch-base >= 5), the base of
// the registries its annotation processor generates. The build had DeepLinkDispatch 4.1.0, which
// has no registries, and no 5.x or later version is served. Only what the app's code uses: a
// registry holds its module's match index (the @DeepLink templates) and the keys of the path
// segment replacements that those templates use, and matches a link against it.
//
// The real library encodes the index as a byte tree. Here it is plain text (ISO-8859-1, as
// Utils.readMatchIndexFromStrings joins it): one entry per line, fields separated by tabs:
//   activity<TAB>template<TAB>className
//   method<TAB>template<TAB>className<TAB>methodName
//   handler<TAB>template<TAB>className
// A template is `scheme://host/path` whose scheme, host and path segments may hold `{name}`
// placeholders (a whole segment or part of one) and `<key>` path segment replacements.
package com.airbnb.deeplinkdispatch

abstract class BaseRegistry(
    val matchIndexArray: ByteArray,
    val pathSegmentReplacementKeysInRegistry: Array<String>,
) {
    private class Template(val entry: DeepLinkEntry, val uri: DeepLinkUri)

    private val templates: List<Template> by lazy {
        String(matchIndexArray, Charsets.ISO_8859_1).lines().mapNotNull { line ->
            val fields = line.split('\t')
            val entry = when {
                fields.size >= 3 && fields[0] == "activity" -> DeepLinkEntry.ActivityDeeplinkEntry(fields[1], fields[2])
                fields.size >= 4 && fields[0] == "method" -> DeepLinkEntry.MethodDeeplinkEntry(fields[1], fields[2], fields[3])
                fields.size >= 3 && fields[0] == "handler" -> DeepLinkEntry.HandlerDeepLinkEntry(fields[1], fields[2])
                else -> null
            } ?: return@mapNotNull null
            DeepLinkUri.parse(entry.uriTemplate)?.let { Template(entry, it) }
        }
    }

    /** The entries of this registry, in index order. */
    fun getAllEntries(): List<DeepLinkEntry> = templates.map { it.entry }

    /**
     * The most concrete entry whose template matches [deepLinkUri] (scheme, host and every path
     * segment), with the values its placeholders took; null if none matches. A `<key>` segment
     * stands for the value [pathSegmentReplacements] gives that key.
     */
    fun idxMatch(deepLinkUri: DeepLinkUri?, pathSegmentReplacements: Map<String, String>): DeepLinkMatchResult? {
        if (deepLinkUri == null) return null
        val matches = templates.mapNotNull { template ->
            val parameters = LinkedHashMap<String, String>()
            val t = template.uri
            if (!matchElement(t.scheme, deepLinkUri.scheme, parameters, pathSegmentReplacements)) return@mapNotNull null
            if (!matchElement(t.host, deepLinkUri.host, parameters, pathSegmentReplacements)) return@mapNotNull null
            if (t.pathSegments.size != deepLinkUri.pathSegments.size) return@mapNotNull null
            for (i in t.pathSegments.indices) {
                if (!matchElement(t.pathSegments[i], deepLinkUri.pathSegments[i], parameters, pathSegmentReplacements)) return@mapNotNull null
            }
            DeepLinkMatchResult(template.entry, mapOf(deepLinkUri to parameters))
        }
        // sortedBy is stable: among equally concrete templates the first in the index wins.
        return matches.sorted().firstOrNull()
    }

    /** Matches one template element against the link's; placeholder values go into [parameters]. */
    private fun matchElement(
        template: String,
        value: String,
        parameters: MutableMap<String, String>,
        pathSegmentReplacements: Map<String, String>,
    ): Boolean {
        if (template.startsWith("<") && template.endsWith(">")) {
            val replacement = pathSegmentReplacements[template.substring(1, template.length - 1)] ?: return false
            return replacement == value
        }
        if ('{' !in template) return template.equals(value, ignoreCase = false)
        val names = ArrayList<String>()
        val regex = StringBuilder()
        var i = 0
        while (i < template.length) {
            val open = template.indexOf('{', i)
            val close = if (open >= 0) template.indexOf('}', open) else -1
            if (open < 0 || close < 0) {
                regex.append(Regex.escape(template.substring(i)))
                break
            }
            if (open > i) regex.append(Regex.escape(template.substring(i, open)))
            names.add(template.substring(open + 1, close))
            regex.append("(.+?)")
            i = close + 1
        }
        val result = Regex(regex.toString()).matchEntire(value) ?: return false
        names.forEachIndexed { index, name -> parameters[name] = result.groupValues[index + 1] }
        return true
    }
}
