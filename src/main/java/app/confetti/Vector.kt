/*
 * A mutable 2D vector whose add methods change the receiver in place.
 */
package app.confetti

data class Vector (var x: Float = 0f, var y: Float = 0f) {
    fun add(v: Vector) {
        x += v.x
        y += v.y
    }

    fun addScaled(v: Vector, s: Float) {
        x += v.x * s
        y += v.y * s
    }
}
