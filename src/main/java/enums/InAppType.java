/*
 * Tells HTML in-app content apart from NATIVE; ordinals follow the declaration order.
 */
package enums;

public enum InAppType {
    HTML, NATIVE
}
