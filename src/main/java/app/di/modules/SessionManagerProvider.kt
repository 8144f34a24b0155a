package app.di.modules

import android.app.Application
import app.billing.BillingManager
import g10.a_2
import j10.b_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

// BillingManager singleton  no args
class SessionManagerProvider : Lambda<Any?>(2), Function2<b_2, a_2, Any?> {
    /**
     * Returns the shared BillingManager.instance and creates it only when it is still null.
     */
    override fun invoke(scope: b_2, parameters: a_2): Any? {
        val monitor = BillingManager.Companion
        scope.a(null, Reflection.getOrCreateKotlinClass(Application::class.java), null) as Application
        var manager = BillingManager.instance
        if (manager == null) {
            // Re-read under the Companion lock so two threads that both saw null build just one
            // manager.
            synchronized(monitor) {
                manager = BillingManager.instance
                if (manager == null) {
                    val constructed = BillingManager()
                    // connected is set before the manager is stored in instance.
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
