/*
 * Fetches a TOTP off the main thread and reports it to a weakly held callback. doInBackground
 * calls syncAndGetTotp and keeps any exception in a field, and onPostExecute reads that field to
 * choose which callback method to call.
 */
package com.twilio.auth.util;

import android.os.AsyncTask;

import com.authy.commonandroid.external.TwilioException;
import com.twilio.auth.external.TOTPCallback;
import com.twilio.auth.session.AuthyClient;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class TOTPTask extends AsyncTask<Void, Void, String> {
    private Exception error;
    private final String lastTotp;
    /**
     * Held weakly, so the task does not keep the callback alive; if it has been collected, the
     * result is dropped.
     */
    private final WeakReference<TOTPCallback> callbackRef;
    private final AuthyClient totpGenerator;

    public TOTPTask(AuthyClient totpGenerator, TOTPCallback callback, String lastTotp) {
        this.callbackRef = new WeakReference<>(callback);
        this.totpGenerator = totpGenerator;
        this.lastTotp = lastTotp;
    }

    protected String generateTotp(Void... voids) {
        String totp = null;

        try {
            totp = this.totpGenerator.syncAndGetTotp();
        } catch (Exception e) {
            this.error = e;
        }

        return totp;
    }

    protected void deliverResult(String totp) {
        super.onPostExecute(totp);

        TOTPCallback callback = this.callbackRef.get();

        if (callback == null) {
            return;
        }

        // A code is delivered only when there is no error and it differs from lastTotp, which must
        // not be null. For example, "123456" after "123456" calls nothing. An IOException becomes
        // a TwilioException with code -5.
        if (this.error == null && ! this.lastTotp.equals(totp)) {
            callback.onTOTPReceived(totp);
        } else if (this.error instanceof IOException) {
            callback.onTOTPError( TwilioException.create("Looks like there was an error with the request", -5));
        } else if (this.error != null) {
            callback.onTOTPError(this.error);
        }
    }

    @Override
    protected String doInBackground(Void... voids) {
        return this.generateTotp(voids);
    }

    @Override
    protected void onPostExecute(String totp) {
        this.deliverResult(totp);
    }
}
