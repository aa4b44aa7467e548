/*
 * Builds navigation arguments holding an optional tab name, read from a Bundle with
 * "subscriptions" as the default.
 */
package app.drarerio

import android.os.Bundle
import androidx.navigation.NavArgs

data class DrareRioFragmentArgs(
        val activeTabName: String? = "subscriptions"
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DrareRioFragmentArgs {
            bundle.classLoader = DrareRioFragmentArgs::class.java.classLoader
            // A present key mapped to null yields null, not the default.
            return DrareRioFragmentArgs(
                    if (bundle.containsKey("active_tab_name")) bundle.getString("active_tab_name") else "subscriptions"
            )
        }
    }
}
