package app.connectivity

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.extension.NetworkStatus
import app.extension.getNetworkType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class CoreSystemEventCenter(
    private val application: Application
) {

    /**
     * Indicates whether the device is connected to the internet.
     */
    var connected = false
        private set

    /**
     * MutableSharedFlow that publishes the latest network status.
     */
    private val statusPublisher = MutableSharedFlow<NetworkStatus>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * ConnectivityCallback class is responsible for handling and updating the internet connectivity status.
     * It extends ConnectivityManager.NetworkCallback and overrides the callbacks to update the connection status.
     *
     * @param flowPublisher MutableSharedFlow that emits the updated network status
     */
    private inner class ConnectivityCallback(private val flowPublisher: MutableSharedFlow<NetworkStatus>) : ConnectivityManager.NetworkCallback() {

        // Starts as null so the first update always emits, because no real status equals null.
        private var lastStatus: NetworkStatus? = null

        /**
         * Updates the network status and emits it through the flowPublisher if there is a change.
         *
         * @param network The network that caused the update
         */
        private fun updateInternetStatus(network: Network) {
            val networkTransport = application.getNetworkType(network)

            // A null transport from getNetworkType means DisconnectedStatus; any non-null
            // transport is wrapped in ConnectedStatus.
            val status = networkTransport?.let(NetworkStatus::ConnectedStatus) ?: NetworkStatus.DisconnectedStatus
            // Repeated callbacks with an equal status are dropped, so subscribers only see
            // changes.
            if (status == lastStatus) {
                return
            }

            // Set before the status is emitted, so a callback arriving right after compares against
            // this status.
            lastStatus = status
            // tryEmit does not suspend, so the callback thread does not wait for collectors.
            flowPublisher.tryEmit(status)
        }

        override fun onAvailable(network: Network) {
            updateInternetStatus(network)
        }

        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            updateInternetStatus(network)
        }

        // The lost network goes through the same lookup; its result, not the callback kind,
        // decides the status.
        override fun onLost(network: Network) {
            updateInternetStatus(network)
        }
    }


    // Create a callback object to handle network changes
    private val networkCallback = ConnectivityCallback(statusPublisher)

    // Create a scope object
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Registers the default network callback and publishes each status change on GeneralFlowBus.
     */
    fun startMonitoring() {
        application.getSystemService(ConnectivityManager::class.java)
            ?.registerDefaultNetworkCallback(networkCallback)
        scope.launch {
            statusPublisher.collect { status ->
                connected = status is NetworkStatus.ConnectedStatus
                GeneralFlowBus.publish(InternetStatusEvent(status))
            }
        }
    }


}
