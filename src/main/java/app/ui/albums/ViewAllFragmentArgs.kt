/*
 * Reads the required "section" navigation argument from a Bundle. The checks run in a fixed order:
 * the key must be present, Section must be Parcelable or Serializable, and the stored value must
 * not be null. Each failed check throws before a ViewAllFragmentArgs is built.
 */
package app.ui.albums

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.jalvenex.data.db.entity.Section

import java.io.Serializable

data class ViewAllFragmentArgs(
        val section: Section
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewAllFragmentArgs {
            // The class loader is set before any read, so a parcelled Section can be unmarshalled.
            bundle.classLoader = ViewAllFragmentArgs::class.java.classLoader
            val __section: Section?
            if (bundle.containsKey("section")) {
                // This is checked at run time against the Section class itself.
                if (!Parcelable::class.java.isAssignableFrom(Section::class.java) && !Serializable::class.java.isAssignableFrom(Section::class.java)) {
                    throw UnsupportedOperationException(Section::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A value stored under "section" that is not a Section throws ClassCastException
                // here.
                __section = bundle.get("section") as Section?
                if (__section == null) {
                    throw IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"section\" is missing and does not have an android:defaultValue")
            }
            return ViewAllFragmentArgs(__section)
        }
    }
}
