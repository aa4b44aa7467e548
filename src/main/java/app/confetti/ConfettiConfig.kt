/*
 * Holds mutable confetti options: fading off, rotation and acceleration on, time-to-live 2000,
 * delay 0.
 */
package app.confetti

data class ConfettiConfig(
    var fadeOut: Boolean = false,
    var timeToLive: Long = 2000,
    var rotate: Boolean = true,
    var accelerate: Boolean = true,
    var delay: Long = 0,
    var speedDensityIndependent: Boolean = true
)
