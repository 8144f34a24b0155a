package organization

import android.content.Context
import apen.AlmaMaterEntries
import app.extension.getAppConfig
import com.alsaria.social.mvvm.model.data.enums.career.phar.PharAlmaMater
import config.AppContext
import nstation.NstationAlmaMater

/**
 * Display names of the stored alma mater (school) codes, looked up in the running app's own list;
 * a value no entry has is shown as it is.
 */
object AlmaMater {
    fun getDisplayName(context: Context, value: String?): String? = when (context.getAppConfig()) {
        AppContext.Apen -> AlmaMaterEntries.getDisplayName(context, value)
        AppContext.Nstation -> NstationAlmaMater.getDisplayName(context, value)
        AppContext.Phar -> PharAlmaMater.getDisplayName(context, value)
    }
}
