package cn

import com.airbnb.deeplinkdispatch.BaseRegistry

/**
 * A module's deep-link registry (DeepLinkDispatch generated code): the match index of the
 * module's @DeepLink templates and the path segment replacement keys they use.
 */
class ImageRegistry(
    matchIndexArray: ByteArray,
    pathSegmentReplacementKeysInRegistry: Array<String>,
) : BaseRegistry(matchIndexArray, pathSegmentReplacementKeysInRegistry)
