// Stand-in for the bank's sign-in desk beyond the plain password grant: a login that the bank holds
// for an SMS code (connect/token answers REQUIRESAPPROVE/Otp with an operation id; the code is texted
// through api/identity/V1/operation/send and sent back with action "approve"), a further approval that
// the bank asks for after the code (REQUIRESADDITIONALAPPROVE: secret word or password, action "approve3fa"),
// easy login by PIN (api/identity/V3/manage/easy-login/pincode/initialize and validate: the PIN key's public
// half; a "pincode" challenge approved with the operation id signed by it, method "trusted_pincode"; its
// removal, api/identity/V2/manage/easy-login/remove), easy login by fingerprint (easy-login/biometric/initialize,
// confirmed with the PIN through validate; a "biometric" challenge approved with both signatures), the device the app runs on as the bank knows it
// (api/identity/V3/manage/login-devices/current) and its trust (login-devices/trust/enable, approved with a
// code texted through operation/send2 and sent to manage/approve), and the ending of
// a session at the bank (its access and refresh tokens expire).
package ge.lb.mobilebank.stubserver;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The sign-in paths of BankServer that its password grant does not answer; set up by the tests. */
public final class AuthDesk {

    private final BankServer bank;

    /** Users whom the bank asks for a texted code after their password. */
    private final Set<BankServer.User> smsSecondFactor = new HashSet<>();

    /** Users whom the bank asks, after the texted code, to approve the login once more: the ways they may. */
    private final Map<BankServer.User, java.util.List<String>> additionalApproval = new HashMap<>();

    /** A login the bank holds until it is approved, by operation id. */
    private static final class PendingLogin {
        BankServer.User user;
        String code;
        boolean codeApproved;
        /** A PIN login: approved by the operation id signed with the user's PIN key. */
        boolean pinSigned;
        /** A fingerprint login: the operation id signed by the fingerprint key, that signed by the PIN key. */
        boolean fingerprintSigned;
    }

    private final Map<String, PendingLogin> pendingLogins = new HashMap<>();

    AuthDesk(BankServer bank) {
        this.bank = bank;
    }

    /** After a right password the bank texts this user a code and asks for it before it hands out tokens. */
    public void requireSmsCode(String username) {
        synchronized (bank) {
            smsSecondFactor.add(bank.users.get(username));
        }
    }

    /**
     * After the texted code the bank asks this user to approve the login once more by one of these methods
     * ("secret_word": the user's secret word, "password"), as a login from a new device.
     */
    public void requireAdditionalApproval(String username, String... methods) {
        synchronized (bank) {
            additionalApproval.put(bank.users.get(username), java.util.Arrays.asList(methods));
        }
    }

    /** The user's tokens expired: the bank honours neither the access nor the refresh tokens it handed out. */
    public void expireSession(String username) {
        synchronized (bank) {
            bank.refreshTokens.values().removeIf(user -> user == bank.users.get(username));
            bank.accessTokens.values().removeIf(user -> user == bank.users.get(username));
        }
    }

    /** null: a path or grant that BankServer answers itself. Called under the bank's lock. */
    MockResponse dispatch(String method, String path, RecordedRequest request) {
        if ("POST".equals(method) && path.equals("/connect/token")) {
            return token(BankServer.form(request.getBody().clone().readUtf8()));
        }
        if ("POST".equals(method) && path.equals("/api/identity/V1/operation/send")) {
            return sendCode(BankServer.text(bank.jsonBody(request).get("id")));
        }
        BankServer.User user = bank.authenticated(request);
        if (user != null && "POST".equals(method) && path.equals("/api/identity/V3/manage/easy-login/pincode/initialize")) {
            return initializePinKey(user, bank.jsonBody(request));
        }
        if (user != null && "POST".equals(method) && path.equals("/api/identity/V3/manage/easy-login/biometric/initialize")) {
            java.security.PublicKey key = publicKey(bank.jsonBody(request).get("publicKeyEncoded"));
            if (key == null) {
                return bank.refusal("INVALID_KEY", "The public key cannot be read");
            }
            String operationId = UUID.randomUUID().toString();
            pendingBiometricKeys.put(operationId, new Object[] {user, key});
            return bank.json(200, BankServer.map("operationId", operationId));
        }
        if (user != null && "POST".equals(method) && path.equals("/api/identity/V3/manage/easy-login/validate")) {
            return validatePinKey(user, bank.jsonBody(request));
        }
        if (user != null && codeTrustedDevices.contains(user) && "GET".equals(method)
                && path.equals("/api/identity/V3/manage/login-devices/current")) {
            return currentDevice(user, request.getRequestUrl().queryParameter("currentDeviceId"));
        }
        if (user != null && codeTrustedDevices.contains(user) && "POST".equals(method)
                && path.equals("/api/identity/V3/manage/login-devices/trust/enable")) {
            return enableTrust(user, BankServer.text(bank.jsonBody(request).get("loginDeviceId")));
        }
        if (user != null && "POST".equals(method) && path.equals("/api/identity/V1/operation/send2")
                && trustOperations.containsKey(BankServer.text(bank.jsonBody(request).get("id")))) {
            return textTrustCode(user, BankServer.text(bank.jsonBody(request).get("id")));
        }
        if (user != null && "POST".equals(method) && path.equals("/api/identity/V3/manage/approve")
                && trustOperations.containsKey(BankServer.text(bank.jsonBody(request).get("id")))) {
            Map<?, ?> body = bank.jsonBody(request);
            return approveTrust(user, BankServer.text(body.get("id")), BankServer.text(body.get("code")));
        }
        if (user != null && "POST".equals(method) && path.equals("/api/identity/V2/manage/easy-login/remove")) {
            if (!"PinCode".equals(BankServer.text(bank.jsonBody(request).get("method"))) || pinKeys.remove(user) == null) {
                return bank.refusal("EASY_LOGIN_NOT_FOUND", "No such easy login to remove");
            }
            return new MockResponse().setResponseCode(200);
        }
        return null;
    }

    // Easy login by PIN: the app makes a key pair that its PIN unlocks and hands the bank the public key
    // (initialize); it signs the operation id with the private key (validate) and from then on signs each
    // PIN login's operation id.

    /** The public key of each user's PIN, once validated. */
    final Map<BankServer.User, java.security.PublicKey> pinKeys = new HashMap<>();
    /** Keys handed in and awaiting their signed operation id, by operation id: owner, key, operation continued. */
    private final Map<String, Object[]> pendingPinKeys = new HashMap<>();
    /** The fingerprint key of each user (easy login by fingerprint, which the PIN confirms), once validated. */
    private final Map<BankServer.User, java.security.PublicKey> biometricKeys = new HashMap<>();
    private final Map<String, Object[]> pendingBiometricKeys = new HashMap<>();

    /** Whether the user has a fingerprint login at the bank. */
    public boolean hasFingerprintLogin(String username) {
        synchronized (bank) {
            return biometricKeys.containsKey(bank.users.get(username));
        }
    }

    /** Users whose devices this desk keeps, trusting one only with a texted code (the others: the settings desk's). */
    private final Set<BankServer.User> codeTrustedDevices = new HashSet<>();

    /** The bank keeps this user's devices here and trusts one only after a code it texts (easy-login set-up). */
    public void trustDevicesWithCode(String username) {
        synchronized (bank) {
            codeTrustedDevices.add(bank.users.get(username));
        }
    }

    /** The devices each user logs in from, by the app's device id: the bank's id for it and whether it is trusted. */
    private final Map<BankServer.User, Map<String, Object[]>> devices = new HashMap<>();

    private MockResponse currentDevice(BankServer.User user, String deviceId) {
        Object[] device = devices.computeIfAbsent(user, u -> new HashMap<>())
                .computeIfAbsent(deviceId, id -> new Object[] {UUID.randomUUID().toString(), false});
        return bank.json(200, BankServer.map("id", device[0], "deviceName", "Android", "deviceOS", "Android",
                "isCurrent", true, "isTrusted", device[1], "created", 0, "lastLogin", 0, "trustEnabled", 0,
                "trustExpires", 0));
    }

    /** Device-trust operations awaiting their texted code, by operation id: owner, device, code. */
    private final Map<String, Object[]> trustOperations = new HashMap<>();

    /** Whether the bank trusts a device of the user. */
    public boolean trustsDevice(String username) {
        synchronized (bank) {
            Map<String, Object[]> known = devices.get(bank.users.get(username));
            return known != null && known.values().stream().anyMatch(device -> (Boolean) device[1]);
        }
    }

    /** Trusting a device of the user takes a texted code: the bank opens an Otp operation for it. */
    private MockResponse enableTrust(BankServer.User user, String loginDeviceId) {
        for (Object[] device : devices.getOrDefault(user, new HashMap<>()).values()) {
            if (device[0].equals(loginDeviceId)) {
                String operationId = UUID.randomUUID().toString();
                trustOperations.put(operationId, new Object[] {user, device, null});
                return bank.json(200, BankServer.map("requiresApprove", true, "approveType", "Otp",
                        "operationId", operationId));
            }
        }
        return bank.refusal("DEVICE_NOT_FOUND", "No such device of the user");
    }

    private MockResponse textTrustCode(BankServer.User user, String operationId) {
        Object[] operation = trustOperations.get(operationId);
        if (operation[0] != user) {
            return bank.refusal("OPERATION_NOT_FOUND", "Operation " + operationId + " not found");
        }
        operation[2] = String.format("%04d", bank.random.nextInt(10_000));
        bank.textedCodes.put(user, (String) operation[2]);
        return bank.json(200, BankServer.map("id", operationId, "approverHandle", "+995 5** ** ** 00",
                "sendLimit", 3, "validationId", UUID.randomUUID().toString()));
    }

    private MockResponse approveTrust(BankServer.User user, String operationId, String code) {
        Object[] operation = trustOperations.get(operationId);
        if (operation[0] != user || operation[2] == null || !operation[2].equals(code)) {
            return bank.refusal("INVALID_CODE", "The code is wrong");
        }
        trustOperations.remove(operationId);
        ((Object[]) operation[1])[1] = true;
        return new MockResponse().setResponseCode(200);
    }

    /** Whether the user has a PIN for easy login at the bank. */
    public boolean hasPinLogin(String username) {
        synchronized (bank) {
            return pinKeys.containsKey(bank.users.get(username));
        }
    }

    /** An X.509 EC public key in Base64, or null. */
    private static java.security.PublicKey publicKey(Object encoded) {
        try {
            return java.security.KeyFactory.getInstance("EC").generatePublic(new java.security.spec.X509EncodedKeySpec(
                    java.util.Base64.getMimeDecoder().decode(BankServer.text(encoded))));
        } catch (Exception e) {
            return null;
        }
    }

    /** The PIN key handed in, continuing the operation in the request (a biometric key's) when there is one. */
    private MockResponse initializePinKey(BankServer.User user, Map<?, ?> body) {
        java.security.PublicKey key = publicKey(body.get("publicKeyEncoded"));
        if (key == null) {
            return bank.refusal("INVALID_KEY", "The public key cannot be read");
        }
        String operationId = UUID.randomUUID().toString();
        pendingPinKeys.put(operationId, new Object[] {user, key, body.get("operationId")});
        return bank.json(200, BankServer.map("operationId", operationId));
    }

    private MockResponse validatePinKey(BankServer.User user, Map<?, ?> body) {
        String operationId = BankServer.text(body.get("operationId"));
        Object[] pending = pendingPinKeys.get(operationId);
        if (pending == null || pending[0] != user) {
            return bank.refusal("OPERATION_NOT_FOUND", "Operation " + operationId + " not found");
        }
        java.security.PublicKey key = (java.security.PublicKey) pending[1];
        String previous = (String) pending[2];
        String pinSignature = BankServer.text(body.get("pincodeSignature"));
        if (!BankServer.verifies(key, operationId, pinSignature)
                && (previous == null || !BankServer.verifies(key, previous, pinSignature))) {
            return bank.refusal("INVALID_SIGNATURE", "The signature does not match the operation");
        }
        if ("Biometric".equals(body.get("method"))) {
            // The fingerprint key was handed in by the operation this PIN step continues, and signed its id.
            Object[] biometric = previous == null ? null : pendingBiometricKeys.get(previous);
            if (biometric == null || biometric[0] != user || !BankServer.verifies((java.security.PublicKey) biometric[1],
                    previous, BankServer.text(body.get("biometricSignature")))) {
                return bank.refusal("INVALID_SIGNATURE", "The fingerprint signature does not match the operation");
            }
            pendingBiometricKeys.remove(previous);
            biometricKeys.put(user, (java.security.PublicKey) biometric[1]);
        }
        pendingPinKeys.remove(operationId);
        pinKeys.put(user, key);
        return bank.json(200, BankServer.map("requiresApprove", false, "approveType", "None", "operationId", operationId));
    }

    private MockResponse token(Map<String, String> form) {
        if (!"password".equals(form.get("grant_type"))) {
            return null;
        }
        if ("pincode".equals(form.get("method")) && "challenge".equals(form.get("action"))) {
            for (BankServer.User user : bank.users.values()) {
                if (user.sub.equals(form.get("username")) && pinKeys.containsKey(user)) {
                    PendingLogin login = new PendingLogin();
                    login.user = user;
                    login.pinSigned = true;
                    String operationId = UUID.randomUUID().toString();
                    pendingLogins.put(operationId, login);
                    return loginError("REQUIRESAPPROVE", "Signature", operationId, "Sign the login with the PIN");
                }
            }
            return loginError("EASYLOGINNOTFOUND", null, null, "No PIN login is set up for this user");
        }
        if ("biometric".equals(form.get("method")) && "challenge".equals(form.get("action"))) {
            for (BankServer.User user : bank.users.values()) {
                if (user.sub.equals(form.get("username")) && biometricKeys.containsKey(user)) {
                    PendingLogin login = new PendingLogin();
                    login.user = user;
                    login.fingerprintSigned = true;
                    String operationId = UUID.randomUUID().toString();
                    pendingLogins.put(operationId, login);
                    return loginError("REQUIRESAPPROVE", "Signature", operationId, "Sign the login with the fingerprint");
                }
            }
            return loginError("EASYLOGINNOTFOUND", null, null, "No fingerprint login is set up for this user");
        }
        if ("approve".equals(form.get("action")) && "biometric".equals(form.get("method"))) {
            // signed_data: the operation id signed by the fingerprint key; password: that signature signed by the PIN key.
            PendingLogin login = pendingLogins.get(form.get("username"));
            if (login == null) {
                return null; // not a login held here: another desk's operation
            }
            if (!login.fingerprintSigned) {
                return loginError("INVALIDOPERATION", null, null, "The login is no longer pending");
            }
            String fingerprintSignature = form.get("signed_data");
            if (fingerprintSignature == null
                    || !BankServer.verifies(biometricKeys.get(login.user), form.get("username"), fingerprintSignature)
                    || !BankServer.verifies(pinKeys.get(login.user), fingerprintSignature, form.get("password"))) {
                return loginError("INVALIDSIGNATURE", null, null, "The signatures do not match");
            }
            pendingLogins.remove(form.get("username"));
            return issueTokens(login.user);
        }
        if ("approve".equals(form.get("action")) && "trusted_pincode".equals(form.get("method"))) {
            PendingLogin login = pendingLogins.get(form.get("username"));
            if (login == null) {
                return null; // not a login held here: another desk's operation
            }
            if (!login.pinSigned) {
                return loginError("INVALIDOPERATION", null, null, "The login is no longer pending");
            }
            if (!BankServer.verifies(pinKeys.get(login.user), form.get("username"), form.get("password"))) {
                return loginError("INVALIDSIGNATURE", null, null, "The PIN signature does not match");
            }
            pendingLogins.remove(form.get("username"));
            return issueTokens(login.user);
        }
        if ("password".equals(form.get("method")) && "challenge".equals(form.get("action"))) {
            BankServer.User user = bank.userNamed(form.get("username"));
            if (user == null || !user.password.equals(form.get("password")) || !smsSecondFactor.contains(user)) {
                return null;
            }
            PendingLogin login = new PendingLogin();
            login.user = user;
            String operationId = UUID.randomUUID().toString();
            pendingLogins.put(operationId, login);
            return loginError("REQUIRESAPPROVE", "Otp", operationId, "Enter the code we texted you");
        }
        if ("approve".equals(form.get("action")) && "easy".equals(form.get("method"))) {
            PendingLogin login = pendingLogins.get(form.get("username"));
            if (login == null) {
                return null; // not a login held here: another desk's operation
            }
            if (login.code == null || !login.code.equals(form.get("password"))) {
                return loginError("INVALIDOTP", null, null, "The code is wrong");
            }
            if (additionalApproval.containsKey(login.user)) {
                login.codeApproved = true;
                return bank.json(400, BankServer.map("error", "invalid_grant", "error_description", "Approve the login",
                        "code", "REQUIRESADDITIONALAPPROVE", "operation_id", form.get("username"),
                        "phone_number", "+995 5** ** ** 00", "approve_methods", additionalApproval.get(login.user)));
            }
            pendingLogins.remove(form.get("username"));
            return issueTokens(login.user);
        }
        if ("approve3fa".equals(form.get("action"))) {
            PendingLogin login = pendingLogins.get(form.get("username"));
            if (login == null) {
                return null; // not a login held here: another desk's operation
            }
            if (!login.codeApproved) {
                return loginError("INVALIDOPERATION", null, null, "The login is no longer pending");
            }
            String method = form.get("method");
            java.util.List<String> ways = additionalApproval.get(login.user);
            String expected = "secret_word".equals(method) && ways.contains("secret_word") ? bank.secretWords.get(login.user)
                    : "Password".equals(method) && ways.contains("password") ? login.user.password : null;
            if (expected == null || !expected.equals(form.get("password"))) {
                return loginError("INVALIDCREDENTIALS", null, null, "secret_word".equals(method)
                        ? "The secret word is wrong" : "The password is wrong");
            }
            pendingLogins.remove(form.get("username"));
            return issueTokens(login.user);
        }
        return null;
    }

    /** Texts a new code for the pending login; answers with the operation's id (null: not a login, another desk's). */
    private MockResponse sendCode(String operationId) {
        PendingLogin login = pendingLogins.get(operationId);
        if (login == null) {
            return null;
        }
        login.code = String.format("%04d", bank.random.nextInt(10_000));
        bank.textedCodes.put(login.user, login.code);
        return bank.json(200, BankServer.map("id", operationId, "approverHandle", "+995 5** ** ** 00",
                "sendLimit", 3, "validationId", UUID.randomUUID().toString()));
    }

    private MockResponse issueTokens(BankServer.User user) {
        String accessToken = bank.jwt(user);
        String refreshToken = bank.hex(32);
        bank.accessTokens.put(accessToken, user);
        bank.refreshTokens.put(refreshToken, user);
        return bank.json(200, BankServer.map("access_token", accessToken, "refresh_token", refreshToken,
                "token_type", "Bearer", "expires_in", System.currentTimeMillis() + BankServer.TOKEN_LIFETIME_MILLIS));
    }

    private MockResponse loginError(String code, String approveType, String operationId, String description) {
        return bank.json(400, BankServer.map("error", "invalid_grant", "error_description", description, "code", code,
                "approve_type", approveType, "operation_id", operationId));
    }
}
