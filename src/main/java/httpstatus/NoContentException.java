/*
 * Checked throwable, since it extends Throwable rather than RuntimeException, whose message is
 * built by TextFormatter.format from fixed text and the status code; getMessage returns the copy
 * stored by the constructor.
 */
package httpstatus;

import text.TextFormatter;

public final class NoContentException extends Throwable {
    public final String message;

    public NoContentException(int code) {
        super(TextFormatter.format("The server has successfully fulfilled the request with the code (", code, ") and that there is no additional content to send in the response payload body."));
        this.message = super.getMessage();
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
