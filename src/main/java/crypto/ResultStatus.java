/*
 * Possible outcomes of an operation, separating a missing module from other failures.
 */
package crypto;

public enum ResultStatus {
    SUCCESS, FAILURE, MODULE_NOT_FOUND
}
