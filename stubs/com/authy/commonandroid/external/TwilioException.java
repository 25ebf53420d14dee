// Stand-in for com.authy.commonandroid.external.TwilioException of the Authy common-android
// library (not served by any registry): the unchecked error of the Twilio Authy SDK, with its
// numeric error code.
package com.authy.commonandroid.external;

public class TwilioException extends RuntimeException {

    private final int errorCode;

    public TwilioException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public TwilioException(Exception cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }

    public static TwilioException create(String message, int errorCode) {
        return new TwilioException(message, errorCode);
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * True for -4, the code the SDK gives when the server no longer knows the device.
     */
    public boolean isDeviceDeleted() {
        return errorCode == -4;
    }
}
