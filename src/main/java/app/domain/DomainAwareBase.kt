/*
 * Takes the current AlsariaDomain from Koin's DomainSettings at construction and registers the
 * instance as a listener, so domain follows every later selection. Koin must already be started
 * before any subclass is built.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.domain

import org.koin.core.context.GlobalContext
import android.content.Context
import android.util.Log
import app.extension.simpleNameOf
import com.alsaria.config.AlsariaDomain
import config.DomainSettings

abstract class DomainAwareBase(val context: Context) : AlsariaDomain.DomainListener {
    var domain: AlsariaDomain

    init {
        // Reads the current domain from the global Koin instance and subscribes to later changes.
        val koin = GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
        val scope = koin.scopeRegistry.rootScope
        val settings = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            scope.get(DomainSettings::class) as DomainSettings
        }
        with(settings.value) {
            this@DomainAwareBase.domain = this.domain
            // Adding this object to the settings' items is what routes later selections into
            // onDomainSelected.
            items.add(this@DomainAwareBase)
        }
    }

    /**
     * Final, so every subclass keeps this logging and domain update; subclasses read domain
     * instead.
     */
    final override fun onDomainSelected(domain: AlsariaDomain) {
        Log.i("shopConstants", "onDomainChange " + simpleNameOf(domain))
        this.domain = domain
    }
}
