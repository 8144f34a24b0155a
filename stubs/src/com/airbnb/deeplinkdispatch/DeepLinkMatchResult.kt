// Stand-in: DeepLinkDispatch 5.x's DeepLinkMatchResult (see DeepLink.kt): the matched entry and the
// path parameters the template's placeholders took from the link.
package com.airbnb.deeplinkdispatch

data class DeepLinkMatchResult(
    val deeplinkEntry: DeepLinkEntry,
    val parameterMap: Map<DeepLinkUri, Map<String, String>>,
) : Comparable<DeepLinkMatchResult> {

    fun getParameters(inputUri: DeepLinkUri?): Map<String, String> = parameterMap[inputUri] ?: emptyMap()

    override fun compareTo(other: DeepLinkMatchResult): Int = deeplinkEntry.compareTo(other.deeplinkEntry)

    override fun toString(): String = "uriTemplate: ${deeplinkEntry.uriTemplate} activity: ${deeplinkEntry.className}"
}
