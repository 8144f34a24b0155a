package com.obtefen.gale

import android.app.Activity
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's location service (robolectric.properties): a phone's Play services answer the fused
 * client from the device's location; Robolectric has no Play services. Here the client's last
 * location is the newest one the (shadow) location manager knows; no other member is answered.
 */
@Implements(LocationServices::class)
class PlayLocationShadow {
    companion object {
        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient {
            val manager = activity.getSystemService(LocationManager::class.java)!!
            return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, args ->
                require(method.name == "getLastLocation" && args.isNullOrEmpty()) { "${method.name} is not answered by the host" }
                Tasks.forResult(manager.allProviders.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull(Location::getTime))
            } as FusedLocationProviderClient
        }
    }
}
