package com.lanvilor.bharat.learning.Models;

/**
 * App-internal outcome of a failed request, posted to each view model's checkResponse; not read
 * from JSON. Code 1 is an exception or network failure, code 3 an empty body or a false status
 * carrying the server message. Every caller passes null for the two middle arguments.
 */
public class PojoCheckResponse {

    /**
     * Every field is final and assigned once in the constructor, so no field can be reassigned
     * after the object is posted.
     */
    private final int code;
    private final String message;
    private final Object data;
    private final Object extra;
    private final Throwable throwable;

    /**
     * Arguments are stored exactly as given, and null is accepted for every reference argument.
     */
    public PojoCheckResponse(int code, String message, Object data, Object extra, Throwable throwable) {
        this.code = code;
        this.message = message;
        this.data = data;
        this.extra = extra;
        this.throwable = throwable;
    }

    public String getMessage() {
        return message;
    }
}
