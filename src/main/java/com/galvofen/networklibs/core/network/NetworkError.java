/*
 * Error value built in one step by its constructor. code has no getter, so callers read the public
 * field.
 */
package com.galvofen.networklibs.core.network;

/**
 * Handed to NetworkCallback.onFailed: the server or HTTP message and the HTTP code (-1 when the
 * failure is not an HTTP status).
 */
public class NetworkError {
    public String message;
    /**
     * Since -1 marks a failure that is not an HTTP status, a check such as code >= 400 tells the
     * two kinds apart.
     */
    public int code;

    public NetworkError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public String getMessage() {
        return message;
    }
}
