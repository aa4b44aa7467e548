/*
 * Request with an operation type, key and text; the constructor only rejects null arguments and
 * stores none of them.
 */
package crypto;

import kotlin.jvm.internal.Intrinsics;

public final class CryptographyRequest {

    public CryptographyRequest(CryptographyType cryptographyType, String key, String text) {
        Intrinsics.checkNotNullParameter(cryptographyType, "cryptographyType");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(text, "text");
    }
}
