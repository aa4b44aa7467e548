/*
 * Declares an empty sealed class, so subclasses must share its module and package.
 */
package app.base

sealed class SealedBase{
}
