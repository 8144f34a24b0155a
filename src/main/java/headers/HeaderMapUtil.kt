package headers

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Reads the request headers a web page is opened with, from the intent's "header_map" extra
 * (Android 13 and later, the typed form of getSerializableExtra).
 */
object HeaderMapUtil {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getHeaderMap(intent: Intent): HashMap<*, *>? =
        intent.getSerializableExtra("header_map", HashMap::class.java)
}
