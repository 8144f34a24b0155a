package app.state

import android.os.Bundle
import androidx.navigation.NavType

abstract class BundleValueReader<T>(nullable: Boolean) : NavType<T>(nullable) {
    /**
     * A null bundle yields null without calling get; otherwise get supplies the value.
     */
    fun readValue(bundle: Bundle?, key: String): T? =
        if (bundle != null) get(bundle, key) else null
}
