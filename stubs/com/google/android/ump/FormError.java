// Stand-in for the User Messaging Platform (consent), which no registry here serves: the members the app calls.
package com.google.android.ump;

/** Why consent could not be gathered. */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
