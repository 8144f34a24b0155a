package appupdate

import android.app.Activity
import app.navigation4.Navigation
import com.obtefen.gale.mvvm.model.remoteconfig.AppUpdateInfoData

/**
 * Confirm action of the landing screen's update dialog: opens the update's url (the store page)
 * outside the app.
 */
class AppUpdateClickListener(
    private val activity: Activity,
    private val updateInfoData: AppUpdateInfoData,
) : () -> Unit {
    override fun invoke() {
        Navigation.openUrlWithoutHeaders(activity, updateInfoData.url)
    }
}
