/*
 * Koin definition that returns the BillingManager stored in BillingManager.instance. On first use
 * it creates that manager under double-checked locking on the BillingManager companion. A new
 * manager has connected set to true before it is stored.
 */
package app.di.modules

import android.app.Application
import app.billing.BillingManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

// BillingManager singleton  no args
class SessionManagerProvider : Lambda<BillingManager?>(2), Function2<Scope, ParametersHolder, BillingManager?> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BillingManager? {
        val monitor = BillingManager.Companion
        scope.get(Reflection.getOrCreateKotlinClass(Application::class.java)) as Application
        var manager = BillingManager.instance
        // This unsynchronized check skips the lock entirely once a manager already exists.
        if (manager == null) {
            synchronized(monitor) {
                // The value is re-read under the lock because another thread may have stored a
                // manager between the first check and acquiring the monitor; without this second
                // check two managers could be built.
                manager = BillingManager.instance
                if (manager == null) {
                    val constructed = BillingManager()
                    constructed.connected = true
                    BillingManager.instance = constructed
                    manager = constructed
                }
            }
        }
        return manager
    }

    companion object {
        val instance = SessionManagerProvider()
    }
}
