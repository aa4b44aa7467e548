/*
 * The two directions a cryptography request can take.
 */
package crypto;

public enum CryptographyType {
    ENCRYPT, DECRYPT
}
