package app.extension

/**
 * The device's internet connection: connected through a transport, or disconnected.
 */
sealed class NetworkStatus {
    data class ConnectedStatus(val networkInfo: NetworkInfo2) : NetworkStatus()

    object DisconnectedStatus : NetworkStatus()

    /** The transport of a connected network. */
    enum class NetworkInfo2 {
        Cellular,
        Wifi,
        Ethernet
    }
}
