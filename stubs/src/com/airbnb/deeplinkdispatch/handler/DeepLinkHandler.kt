// Stand-in: DeepLinkDispatch's DeepLinkHandler interface (see ../DeepLink.kt): a class that handles a
// link itself instead of naming an Activity. Here its arguments are the link's parameters.
package com.airbnb.deeplinkdispatch.handler

import android.content.Context

interface DeepLinkHandler<T> {
    fun handleDeepLink(context: Context, deepLinkArgs: T)
}
