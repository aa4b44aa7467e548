package crypto;

import intrinsics.Preconditions;

public final class CryptographyRequest {

    /**
     * All three arguments must be non-null; each is checked before anything else runs.
     */
    public CryptographyRequest(CryptographyType cryptographyType, String key, String text) {
        Preconditions.checkNotNullParameter(cryptographyType, "cryptographyType");
        Preconditions.checkNotNullParameter(key, "key");
        Preconditions.checkNotNullParameter(text, "text");
    }
}
