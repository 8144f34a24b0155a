package config

/**
 * A feature of the app that can be switched on in FeatureFlags, which keys it by [key].
 */
enum class Feature(val key: String) {
    Shop("shop"),
    Megaphone("megaphone"),
    Meetup("meetup"),
    Hiring("hiring"),
    Desla("desla"),
}
