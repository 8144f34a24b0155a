package app.state

import android.os.Bundle
import l5.n0_2

abstract class BundleValueReader<T>(nullable: Boolean) : n0_2<T>(nullable) {
    /**
     * A null bundle yields null without calling a; otherwise a supplies the value.
     */
    fun readValue(bundle: Bundle?, key: String): T? =
        if (bundle != null) a(bundle, key) else null
}
