/*
 * Rebuilds the navigation argument holder from a Bundle and requires a non-null section entry,
 * throwing instead of using a default when it is absent.
 */
package app.lorrino

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalvenex.data.db.entity.Section
import java.io.Serializable

data class LorriNoFragmentArgs(
    val section: Section
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LorriNoFragmentArgs {
            // Sets the bundle's class loader to this class's loader so the stored Section can be
            // read back.
            bundle.classLoader = LorriNoFragmentArgs::class.java.classLoader
            val __section : Section?
            if (bundle.containsKey("section")) {
                // Checks at run time that Section is Parcelable or Serializable, otherwise throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Section::class.java) ||
                        Serializable::class.java.isAssignableFrom(Section::class.java)) {
                    __section = bundle.get("section") as Section?
                } else {
                    throw UnsupportedOperationException(Section::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected like a missing key.
                if (__section == null) {
                    throw IllegalArgumentException("Argument \"section\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"section\" is missing and does "
                        + "not have an android:defaultValue")
            }
            return LorriNoFragmentArgs(__section)
        }
    }
}
