package app.params

/**
 * How exactly a loaded image must match the requested size: Coil's precisions, and DISABLED when the
 * request's precision is not applied.
 */
enum class Precision {
    EXACT,
    INEXACT,
    AUTOMATIC,
    DISABLED
}
