package network;

/**
 * A support backend response; status is the HTTP status code.
 */
public final class HttpResponse {
    public final int status;

    public HttpResponse(int status) {
        this.status = status;
    }
}
