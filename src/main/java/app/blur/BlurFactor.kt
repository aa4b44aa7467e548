package app.blur

/**
 * A [BlurFactor] holds the parameters used to blur a bitmap.
 */
data class BlurFactor(

    /**
     * Width of the input bitmap.
     */
    val width: Int,

    /**
     * Height of the input bitmap.
     */
    val height: Int,

    /**
     * Blur rate or intensity of the blur algorithm.
     */
    val radius: Int = 25,

    /**
     * Sampling rate to scale down the bitmap.
     */
    val sampling: Int = 1,

    /**
     * Color factor for coloring the blurred bitmap.
     */
    val color: Int = 0
) {
    /**
     * Empty companion object lets extension functions be declared on BlurFactor.Companion and
     * called through the type name.
     */
    companion object
}
