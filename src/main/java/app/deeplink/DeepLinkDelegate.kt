package app.deeplink

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate
import com.airbnb.deeplinkdispatch.BaseRegistry

/**
 * The app's deep-link delegate (DeepLinkDispatch generated code): the registries of every module
 * whose @DeepLink templates a link is matched against, tried in this order.
 */
class DeepLinkDelegate(
    registries: List<BaseRegistry>,
) : BaseDeepLinkDelegate(registries)
