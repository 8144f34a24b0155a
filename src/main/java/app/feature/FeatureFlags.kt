package app.feature

import config.Feature

class FeatureFlags {
    /**
     * Keyed by Feature.key rather than the Feature itself, so writers must use the same key.
     */
    val flags = mutableMapOf<Any, Boolean>()

    // Features without an entry count as disabled.
    fun isEnabled(feature: Feature): Boolean {
        return flags[feature.key] ?: false
    }
}
