/*
 * Holds app settings passed in at construction as read-only properties.
 */
package app.content

import com.facebook.internal.FacebookRequestErrorClassification as ErrorClassification
import com.facebook.internal.SmartLoginOption
import org.json.JSONArray
import java.util.EnumSet
import java.util.HashMap

class AppSettings(
    val loginEnabled: Boolean,
    nuxContent: String,
    val version: Int,
    val smartLoginOptions: EnumSet<SmartLoginOption>,
    dialogConfigurations: HashMap<*, *>,
    val loggingEnabled: Boolean,
    val errorClassification: ErrorClassification,
    smartLoginBookmarkIconURL: String,
    smartLoginMenuIconURL: String,
    val trackingEnabled: Boolean,
    val adsEnabled: Boolean,
    val eventBindings: JSONArray?,
    val sdkUpdateMessage: String,
    val webDialogTheme: String?,
    val facebookDomain: String?,
    val graphApiVersion: String?
) {
    /**
     * Pairs a dialog's name with its URL.
     */
    class DialogConfig(val dialogName: String, val dialogUrl: String)

    /**
     * Must be assigned after construction, because reading it first throws
     * UninitializedPropertyAccessException. It is a two-level lookup by String keys that ends in a
     * DialogConfig.
     */
    lateinit var dialogConfigs: Map<String, Map<String, DialogConfig>>

}
