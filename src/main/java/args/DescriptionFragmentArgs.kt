/*
 * Moves the description sheet's one argument between a Bundle and a typed object: toBundle writes
 * the wrapper, and fromBundle reads it back and throws when it is absent.
 */
package args

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.jalvenex.ui.description.DescriptionWrapper

/** The description sheet's argument: the show or episode to describe, under the key "wrapper". */
data class DescriptionFragmentArgs(val wrapper: DescriptionWrapper) : NavArgs {

    fun toBundle(): Bundle = bundleOf("wrapper" to wrapper)

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DescriptionFragmentArgs {
            // Sets the class loader before reading so the app's Parcelable class can be found when
            // the bundle is unparcelled.
            bundle.classLoader = DescriptionFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val wrapper = bundle.getParcelable<DescriptionWrapper>("wrapper")
                ?: throw IllegalArgumentException("Argument \"wrapper\" is missing")
            return DescriptionFragmentArgs(wrapper)
        }
    }
}
