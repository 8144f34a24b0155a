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

    /** The app's own tag, first of the tags sent with the user's tags (its scheme name). */
    val tag: String
        get() = scheme

    /** The app's display name, as a string resource. */
    @get:StringRes
    val appName: Int
        get() = stringResId

    /** The user characters as the profile and the shop whitelists name them (lowercase keys). */
    val studentCharacter: String
        get() = "student"
    val professionalCharacter: String
        get() = "profession"
    val otherCharacter: String
        get() = "vendor"

    /** Display names of the student and of this app's profession (doctor, pharmacist, nurse). */
    @get:StringRes
    val studentTitleRes: Int
        get() = R.string.profile_character_student_value
    @get:StringRes
    val professionTitleRes: Int
        get() = when (this) {
            Apen -> R.string.job_title_doctor
            Nstation -> R.string.job_title_nurse
            Phar -> R.string.job_title_pharmacist
        }

    /** Name of the admin the order dialog's contact link names: the app itself. */
    @get:StringRes
    val contactNameRes: Int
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
