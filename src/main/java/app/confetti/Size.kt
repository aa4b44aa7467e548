/*
 * Pairs a dp size with a nonzero mass and converts that size to pixels.
 */
package app.confetti

import android.content.res.Resources

data class Size (val sizeInDp: Int, val mass: Float = 5f) {
    init {
        require(mass != 0f) { "mass=$mass must be != 0" }
    }

    /**
     * Uses system display density, e.g. 10 dp at density 2.0 gives 20 px.
     */
    fun toPixels(): Float {
        return sizeInDp * Resources.getSystem().displayMetrics.density
    }
}
