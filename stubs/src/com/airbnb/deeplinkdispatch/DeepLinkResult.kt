// Stand-in: DeepLinkDispatch 5.x's DeepLinkResult and the intent holders it carries (see DeepLink.kt).
package com.airbnb.deeplinkdispatch

import android.app.TaskStackBuilder
import android.content.Intent
import com.airbnb.deeplinkdispatch.handler.DeepLinkHandler

data class DeepLinkResult(
    val isSuccessful: Boolean,
    val uriString: String?,
    val error: String = "",
    val errorThrowable: Throwable? = null,
    val deepLinkMatchResult: DeepLinkMatchResult? = null,
    val methodResult: IntentAndTaskStackBuilder? = null,
    val parameters: Map<String, String> = emptyMap(),
    val deepLinkHandlerResult: DeepLinkHandlerResult<Any>? = null,
)

/** What a factory method returns: the intent to start, or a task stack to start instead. */
data class IntentAndTaskStackBuilder(
    val intent: Intent?,
    val taskStackBuilder: TaskStackBuilder?,
)

/** A handler entry's handler and the arguments (the link's parameters) it is called with. */
data class DeepLinkHandlerResult<T>(
    val deepLinkHandler: DeepLinkHandler<T>,
    val deepLinkHandlerArgs: T,
)

/** What the delegate makes of an entry before the link's extras are added. */
data class IntentCreationResult(
    val intent: Intent?,
    val taskStackBuilder: TaskStackBuilder?,
    val deepLinkHandlerResult: DeepLinkHandlerResult<Any>?,
)

/** A factory method that is missing or failed. */
class DeeplLinkMethodError(message: String, cause: Throwable?) : IllegalStateException(message, cause)
