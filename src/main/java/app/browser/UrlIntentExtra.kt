package app.browser

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Reads the url a Custom Tab opens, from the intent's "intent_url" extra (Android 13 and later,
 * the typed form of getSerializableExtra).
 */
object UrlIntentExtra {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun get(intent: Intent): String? =
        intent.getSerializableExtra("intent_url", String::class.java)
}
