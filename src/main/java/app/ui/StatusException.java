package app.ui;

/** An exception with a numeric status code beside its message. */
public class StatusException extends Exception {
    private final int statusCode;

    public StatusException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
