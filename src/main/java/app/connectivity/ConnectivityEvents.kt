package app.connectivity

import app.extension.NetworkStatus

/**
 * Ready-made GeneralFlowBus events about connectivity.
 */
object ConnectivityEvents {
    /** The internet status changed to disconnected. */
    val NO_NETWORK = InternetStatusEvent(NetworkStatus.DisconnectedStatus)
}
