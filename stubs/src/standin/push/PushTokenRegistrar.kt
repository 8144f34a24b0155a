// Stand-in for the device's push registration (Google Play services' instance-ID service, which
// hands Firebase Messaging its token): there is no such service here. Registered through Firebase's
// own component discovery (the manifest's ComponentDiscoveryService), it gives Firebase Messaging a
// token made on this device, kept for the process, the way the old instance-ID library did.
package standin.push

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.UUID

class PushTokenRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebaseInstanceIdInternal::class.java).factory { PushToken }.build()
    )
}

object PushToken : FirebaseInstanceIdInternal {
    private val id = UUID.randomUUID().toString()
    private var token: String? = null
    private val listeners = mutableListOf<FirebaseInstanceIdInternal.NewTokenListener>()

    override fun getId(): String = id

    @Synchronized
    override fun getToken(): String? = token

    @Synchronized
    override fun getTokenTask(): Task<String> {
        val current = token ?: "$id:${UUID.randomUUID()}".also { new ->
            token = new
            listeners.forEach { it.onNewToken(new) }
        }
        return Tasks.forResult(current)
    }

    @Synchronized
    override fun deleteToken(senderId: String, scope: String) {
        token = null
    }

    @Synchronized
    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {
        listeners += listener
    }
}
