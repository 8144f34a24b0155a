package app.state

import android.os.Bundle
import androidx.navigation.NavType

abstract class BundleValueReader<T>(nullable: Boolean) : NavType<T>(nullable) {
    /**
     * A null bundle yields null without calling a; otherwise a supplies the value.
     */
    fun readValue(bundle: Bundle?, key: String): T? =
        if (bundle != null) a(bundle, key) else null
}
