/*
 * Checks TwilioAuth end to end against a MockWebServer driven by an AuthyDispatcher, building a
 * fresh server and TwilioAuth for every test from the server's base URL. register() pushes a token
 * issued by the dispatcher through registerDevice and returns the device id the dispatcher
 * assigned. The tests use that id to seed approval requests or to read the device's secret.
 * expectedTotp recomputes a code from that secret on its own, so getTOTP is checked against the
 * rule rather than against itself.
 */
package com.twilio.auth;

import android.app.Application;
import android.os.Looper;

import com.twilio.auth.external.ApprovalRequest;
import com.twilio.auth.external.TOTPCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import ge.lb.mobilebank.stubserver.AuthyDispatcher;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * TwilioAuth through the real clients, stores and database, against the Authy stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(sdk = 35, application = Application.class)
public class TwilioAuthTest {

    private MockWebServer server;
    private AuthyDispatcher authy;
    private TwilioAuth twilioAuth;
    /**
     * Kept in a field so the callback stays strongly reachable while the task runs.
     */
    private TOTPCallback callback;
    /**
     * Written by the callback; the polling loop stops once either of these two fields is set.
     */
    private String totp;
    private Exception totpError;

    @Before
    public void setUp() throws Exception {
        authy = new AuthyDispatcher();
        server = new MockWebServer();
        server.setDispatcher(authy);
        server.start();
        // TwilioAuth gets the server's root URL, ending in a slash.
        twilioAuth = new TwilioAuth(RuntimeEnvironment.getApplication(), server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String register() {
        // The token must be issued first; deviceIdFor then looks up the device that registered
        // with it.
        String token = authy.issueRegistrationToken();
        twilioAuth.registerDevice(token, "push-token-1");
        return authy.deviceIdFor(token);
    }

    /**
     * The TOTP rule of the tree: HMAC-SHA1 keyed with the secret over the decimal text of the
     * 10-second time step; from the hex digest, APP_DIGITS characters at the offset given by the
     * low nibble of the last byte, read as hex and taken mod 10^APP_DIGITS.
     */
    private static String expectedTotp(String secret, long timeMillis) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        // Time step example: 1,234,567,890 ms becomes 123456, which is hashed as the text
        // "123456".
        byte[] hash = mac.doFinal(Long.toString(timeMillis / 10000).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            // Two lowercase hex characters per byte, so offset counts hex characters, not bytes,
            // within the 40-character SHA-1 digest.
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        int digits = AuthyDispatcher.APP_DIGITS;
        // An offset of 0 to 15 keeps offset + digits inside the 40 characters while APP_DIGITS is
        // at most 25; Long.parseLong needs it at most 15 to be sure of fitting.
        int offset = hash[hash.length - 1] & 0xF;
        long modulus = 1;
        for (int i = 0; i < digits; i++) {
            modulus *= 10;
        }
        // With six digits, the hex slice "a3f2c1" is 10744513, and mod 1,000,000 that gives
        // 744513.
        long value = Long.parseLong(hex.substring(offset, offset + digits), 16) % modulus;
        String code = Long.toString(value);
        // Left-pads with zeros: a value of 4213 with six digits becomes "004213".
        while (code.length() < digits) {
            code = "0" + code;
        }
        return code;
    }

    @Test
    public void registeredDeviceGetsTheTotpOfItsSecretAndTime() throws Exception {
        String deviceId = register();
        assertTrue(twilioAuth.isDeviceRegistered());

        // before and after bracket the request, so a code from either side of a step boundary is
        // accepted.
        long before = System.currentTimeMillis();
        // TOTPTask holds the callback weakly, so the test keeps it in a field.
        callback = new TOTPCallback() {
            @Override
            public void onTOTPReceived(String code) {
                totp = code;
            }

            @Override
            public void onTOTPError(Exception error) {
                totpError = error;
            }
        };
        twilioAuth.getTOTP(callback);
        // Up to 200 rounds of 50 ms, about 10 seconds, idling the main looper each time so work
        // posted to it can deliver the callback.
        for (int i = 0; i < 200 && totp == null && totpError == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        long after = System.currentTimeMillis();

        // The assertion message shows the error if one arrived.
        assertNull(String.valueOf(totpError), totpError);
        String secret = authy.appSecret(deviceId);
        assertTrue(totp, totp.equals(expectedTotp(secret, before)) || totp.equals(expectedTotp(secret, after)));
    }

    @Test
    public void approvalRequestIsListedAndApprovingReachesTheService() {
        String deviceId = register();
        String uuid = authy.createApprovalRequest(deviceId, "Transfer 100 GEL", Collections.singletonMap("amount", "100 GEL"));

        ApprovalRequest request = twilioAuth.getApprovalRequests(null, null).getApprovalRequestById(uuid);
        assertNotNull(request);
        assertTrue(request.isPending());
        assertEquals("Transfer 100 GEL", request.getMessage());
        assertEquals("100 GEL", request.getDetails().get("amount"));

        twilioAuth.approveRequest(request);
        // Read right after approveRequest returns, with no waiting, so the approval must reach the
        // dispatcher within the call.
        assertEquals("approved", authy.approvalStatus(uuid));
    }

    @Test
    public void denyingARequestReachesTheService() {
        String deviceId = register();
        String uuid = authy.createApprovalRequest(deviceId, "Login", Collections.<String, String>emptyMap());

        // Fetched by uuid alone, unlike the list lookup in the previous test.
        ApprovalRequest request = twilioAuth.getRequest(uuid);
        twilioAuth.denyRequest(request);

        assertEquals("denied", authy.approvalStatus(uuid));
    }

    @Test
    public void clearLocalDataLeavesTheDeviceUnregistered() {
        register();
        assertTrue(twilioAuth.isDeviceRegistered());

        twilioAuth.clearLocalData();

        assertFalse(twilioAuth.isDeviceRegistered());
    }
}
