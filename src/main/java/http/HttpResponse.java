package http;

/**
 * A server's answer: the status code, and the body on success or the error text otherwise.
 */
public final class HttpResponse {
    public final int responseCode;
    public final String responseBody;
    public final String errorMessage;

    public HttpResponse(int responseCode, String responseBody, String errorMessage) {
        this.responseCode = responseCode;
        this.responseBody = responseBody;
        this.errorMessage = errorMessage;
    }
}
