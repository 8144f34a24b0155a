// Stand-in: DeepLinkDispatch 5.x's DeepLinkEntry (see DeepLink.kt): one link template and what it
// opens. The three kinds the app's launcher tells apart: an Activity, a static factory method
// (returning Intent, TaskStackBuilder or IntentAndTaskStackBuilder) and a DeepLinkHandler.
package com.airbnb.deeplinkdispatch

sealed class DeepLinkEntry(
    open val uriTemplate: String,
    open val className: String,
) : Comparable<DeepLinkEntry> {

    data class ActivityDeeplinkEntry(
        override val uriTemplate: String,
        override val className: String,
    ) : DeepLinkEntry(uriTemplate, className)

    data class MethodDeeplinkEntry(
        override val uriTemplate: String,
        override val className: String,
        val method: String,
    ) : DeepLinkEntry(uriTemplate, className)

    data class HandlerDeepLinkEntry(
        override val uriTemplate: String,
        override val className: String,
    ) : DeepLinkEntry(uriTemplate, className)

    val clazz: Class<*> get() = Class.forName(className)

    /** Where the first `{placeholder}` (or `<replacement>`) starts; a template without one is the most concrete. */
    private val firstPlaceholderIndex: Int
        get() = listOf(uriTemplate.indexOf('{'), uriTemplate.indexOf('<')).filter { it >= 0 }.minOrNull() ?: Int.MAX_VALUE

    /** More concrete entries sort first: a later first placeholder is more concrete. */
    override fun compareTo(other: DeepLinkEntry): Int = other.firstPlaceholderIndex.compareTo(firstPlaceholderIndex)
}
