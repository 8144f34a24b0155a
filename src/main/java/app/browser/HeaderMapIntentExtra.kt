package app.browser

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Reads the request headers a Custom Tab opens its url with, from the intent's
 * "intent_header_map" extra (Android 13 and later, the typed form of getSerializableExtra).
 */
object HeaderMapIntentExtra {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun get(intent: Intent): HashMap<*, *>? =
        intent.getSerializableExtra("intent_header_map", HashMap::class.java)
}
