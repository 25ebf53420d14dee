/*
 * Receives either a new TOTP code or the error from generating it.
 */
package com.twilio.auth.external;

public interface TOTPCallback {
    void onTOTPReceived(String totp);
    void onTOTPError(Exception error);
}
