// Stand-in for the old xUtils 2 (com.lidroid.xutils) (not served by any registry): only the
// members this app calls, written from its callers.
package com.lidroid.xutils.exception;

/** A failed request: the HTTP status (0 when no answer came) and the cause. */
public class HttpException extends Exception {

    private final int exceptionCode;

    public HttpException(int exceptionCode, String message, Throwable cause) {
        super(message, cause);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
