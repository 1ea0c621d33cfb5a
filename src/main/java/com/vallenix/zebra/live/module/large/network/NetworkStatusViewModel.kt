/*
 * Tracks Android's default network through a ConnectivityManager callback registered for the view
 * model's life and publishes the mobile-data notice text in a StateFlow. Each capabilities change
 * sets the text when the network has a cellular transport and clears it otherwise; losing the
 * network clears it.
 */
package com.vallenix.zebra.live.module.large.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.AppContextProvider
import unnamed.R

/** Follows Android's default network; on mobile data the notice's text is set, otherwise null. */
class NetworkStatusViewModel : ViewModel() {
    val networkChangeNotifyButtonText = MutableStateFlow<String?>(null)

    private val app = AppContextProvider.getApplication()
    private val connectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            // Callbacks arrive on ConnectivityManager's own thread; a MutableStateFlow's value can
            // be set from any thread.
            networkChangeNotifyButtonText.value =
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) app.getString(R.string.conanlive_network_mobile_notice)
                else null
        }

        override fun onLost(network: Network) {
            networkChangeNotifyButtonText.value = null
        }
    }

    init {
        // Registered at construction; onCleared unregisters the same callback object, which is why
        // it is kept in a field.
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override fun onCleared() {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
