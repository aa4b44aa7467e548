/*
 * Holds mutable drawing defaults; size is passed as the palette radius.
 */
package app.avatar

internal class DrawingDefaults {
    companion object {
        var size = 700
        var scale = 1
        val offset = 0
    }
}
