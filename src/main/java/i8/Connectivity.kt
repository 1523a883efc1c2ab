/*
 * Checks the active network only: a missing connectivity service, no active network, or no
 * capabilities for that network each yield false. NET_CAPABILITY_INTERNET means the network claims
 * internet access, not that the access was validated.
 */
package i8

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Tells whether the device has a network with internet access.
 */
object Connectivity {
    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
