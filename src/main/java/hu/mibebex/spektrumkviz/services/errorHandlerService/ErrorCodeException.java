/*
 * An IOException that carries a numeric error code beside its message, so handlers can branch on
 * the code.
 */
package hu.mibebex.spektrumkviz.services.errorHandlerService;

import java.io.IOException;

public final class ErrorCodeException extends IOException {
    public final int code;

    public ErrorCodeException(int code, String message) {
        super(message);
        this.code = code;
    }
}
