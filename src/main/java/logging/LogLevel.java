/*
 * Severity levels ranked by declaration order; Logger compares them, so NONE ranks above all
 * others.
 */
package logging;

public enum LogLevel {
    DEBUG(),
    INFO(),
    ERROR(),
    NONE();
}
