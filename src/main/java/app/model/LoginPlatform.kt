package app.model

/**
 * The sign-in service a login or sign-up came from. [value] is sent to the server, [string] goes
 * to analytics.
 */
enum class LoginPlatform(val value: Int, val string: String) {
    Facebook(1, "facebook"),
    Google(2, "google");

    companion object {
        fun from(value: Int): LoginPlatform? = entries.firstOrNull { it.value == value }
    }
}
