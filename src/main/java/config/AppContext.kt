package config

import androidx.annotation.StringRes
import com.obtefen.gale.R

/**
 * The app the shared code runs in, with its deep-link scheme (the nurse app's links keep "apen")
 * and its own Realm file.
 */
enum class AppContext(
    val scheme: String,
    val realmName: String,
    @StringRes val stringResId: Int
) {
    Apen("apen", "apen", R.string.app_name),
    Nstation("apen", "nstation", R.string.app_name),
    Phar("phar", "phar", R.string.app_name);

    /** The app's own tag, first of the tags sent with the user's tags (its name, as its Realm file's). */
    val tag: String
        get() = realmName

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
         * The app whose scheme the package name carries; any other package (this build's own) is
         * Nstation, the app KoinStartup builds every module for. Its links keep the "apen" scheme
         * that its deep links and manifest declare.
         */
        fun fromPackageName(packageName: String): AppContext =
            entries.firstOrNull { packageName.contains(it.scheme, ignoreCase = true) } ?: Nstation

        fun of(packageName: String): AppContext = fromPackageName(packageName)
    }
}
