// Stand-in for the MoEngage InApp SDK's parse failure (the SDK is not served by a registry).
package com.moengage.inapp.internal.exceptions;

public class ParseException extends Exception {
    public ParseException(String message) {
        super(message);
    }
}
