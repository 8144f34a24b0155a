/*
 * Holds a mutable AlsariaDomain, set at construction to DevelopDomain for debuggable builds and
 * ProductionDomain otherwise, plus a listener list.
 */
package config

import android.content.Context
import app.extension.isDebuggable
import com.alsaria.config.AlsariaDomain

class DomainSettings(
    context: Context,
) {
    val items = arrayListOf<AlsariaDomain.DomainListener>()
    var domain: AlsariaDomain = when (context.isDebuggable()) {
        true -> AlsariaDomain.DevelopDomain
        false -> AlsariaDomain.ProductionDomain
    }
}
