package config

import androidx.annotation.StringRes
import com.obtefen.gale.R

/**
 * The app the shared code runs in. Each app has its own deep-link scheme and its own Realm file.
 */
enum class AppContext(
    val scheme: String,
    val realmName: String,
    @StringRes val stringResId: Int
) {
    Apen("apen", "apen", R.string.app_name),
    Nstation("nstation", "nstation", R.string.app_name),
    Phar("phar", "phar", R.string.app_name);

    /** The app's display name, as a string resource. */
    @get:StringRes
    val appName: Int
        get() = stringResId

    companion object {
        /**
         * The app whose scheme the package name carries; any other package (this build's own,
         * whose manifest declares the "apen" scheme) is Apen.
         */
        fun fromPackageName(packageName: String): AppContext =
            entries.firstOrNull { packageName.contains(it.scheme, ignoreCase = true) } ?: Apen

        fun of(packageName: String): AppContext = fromPackageName(packageName)
    }
}
