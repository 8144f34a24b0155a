package organization

import android.content.Context
import apen.FacilityEntries
import app.extension.getAppConfig
import com.alsaria.social.mvvm.model.data.enums.career.phar.FacilityValue
import config.AppContext
import nstation.NstationFacility

/**
 * Display names of the stored facility (workplace) codes, looked up in the running app's own list;
 * a value no entry has is shown as it is.
 */
object Facility {
    fun getDisplayName(context: Context, value: String?): String? = when (context.getAppConfig()) {
        AppContext.Apen -> FacilityEntries.getDisplayName(context, value)
        AppContext.Nstation -> NstationFacility.getDisplayName(context, value)
        AppContext.Phar -> FacilityValue.getFacilityDisplayName(context, value)
    }
}
