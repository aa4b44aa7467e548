/*
 * Supplies bearer tokens: the one last stored, or a newly fetched one.
 */
package app.di;

public interface TokenProvider {
    String getFreshToken();

    String getCachedToken();
}
