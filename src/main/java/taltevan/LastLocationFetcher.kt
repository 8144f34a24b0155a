/*
 * Requests the device location through the activity and stores its longitude and latitude as
 * floats in shared preferences. It then hides the progress indicator, whether or not that
 * succeeded.
 */
package taltevan

import android.util.Log
import androidx.core.content.edit
import app.extension.simpleNameOf
import com.obtefen.desla.mvvm.view.main.TalteVanActivity
import com.obtefen.desla.mvvm.view.main.requestLocation
import dating.profile.DatingRepository

/**
 * 獲取最後位置
 */
class LastLocationFetcher(private val activity: TalteVanActivity) {

    suspend fun fetch() {
        try {
            with(activity) {
                val location = requestLocation(fusedLocationClient)
                // Each edit commits synchronously, and a null location stores 0.0.
                deslaManager.sharedPreferences.edit(commit = true) {
                    putFloat(DatingRepository.longitudeKey, (location?.longitude ?: 0.0).toFloat())
                }
                deslaManager.sharedPreferences.edit(commit = true) {
                    putFloat(DatingRepository.latitudeKey, (location?.latitude ?: 0.0).toFloat())
                }
            }
        }
        catch (e: Exception) {
            Log.d(activity.simpleNameOf(), "get last location exception: ${e.message}")
        }
        finally {
            activity.hideProgress()
        }
    }
}
