package network

import android.content.Context
import android.net.ConnectivityManager
import org.koin.java.KoinJavaComponent

/**
 * Whether the device has a connected network, read from the application's ConnectivityManager
 * each time it is asked.
 */
class NetworkUtils private constructor() {

    @Suppress("DEPRECATION")
    val isConnected: Boolean
        get() {
            val context = KoinJavaComponent.get<Context>(Context::class.java)
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            return manager?.activeNetworkInfo?.isConnected == true
        }

    companion object {
        @JvmStatic
        val instance = NetworkUtils()
    }
}
