// Stand-in for the Twilio Authy service that the Digipass module (com.twilio.auth) calls: device
// registration, time sync, session migration, app sync, soft-token checks, push-token updates and
// one-touch approval requests, at the paths and in the JSON shapes of RegistrationApi and SdkApi.
// Answers come from the request and this object's own state. The bank server stand-in hands it
// every path for which isAuthyPath is true.
package ge.lb.mobilebank.stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class AuthyDispatcher extends Dispatcher {

    /** Digits of the TOTP codes of the app each device gets. */
    public static final int APP_DIGITS = 6;

    private static final Pattern DEVICE = Pattern.compile("/json/devices?/(\\d+)/(.*)");
    private static final Pattern SYNC = Pattern.compile("/json/users/(\\d+)/devices/(\\d+)/apps/sync");

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;
    private final Map<String, String> registrationTokens = new HashMap<>();
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, Approval> approvals = new LinkedHashMap<>();

    private static class Device {
        String id, authyId, accessToken, masterSeed, publicKeyPem, pushToken;
        String appId, appSeed;
        long appAuthyId, appSerial;
    }

    private static class Approval {
        String uuid, deviceId, message, status = "pending", reason = "";
        Map<String, String> details, hiddenDetails;
        long createdAt, expiresAt;

        String effectiveStatus() {
            return "pending".equals(status) && System.currentTimeMillis() / 1000 > expiresAt ? "expired" : status;
        }
    }

    public static boolean isAuthyPath(String path) {
        return path != null && path.startsWith("/json/");
    }

    /** A one-time token for PUT /json/sdk/registrations, as the bank hands out for Digipass. */
    public synchronized String issueRegistrationToken() {
        String token = hex(16);
        registrationTokens.put(token, null);
        return token;
    }

    /** The id of the device registered with the token, or null. */
    public synchronized String deviceIdFor(String registrationToken) {
        return registrationTokens.get(registrationToken);
    }

    /** The TOTP secret of the device's app. */
    public synchronized String appSecret(String deviceId) {
        return devices.get(deviceId).appSeed;
    }

    /** Whether the code is the device app's TOTP of the current time step or one step either side. */
    public synchronized boolean acceptsTotp(String deviceId, String code) {
        Device device = devices.get(deviceId);
        long step = timeStep();
        for (long s = step - 1; s <= step + 1 && device != null && device.appSeed != null; s++) {
            if (code(device.appSeed, s, APP_DIGITS).equals(code)) {
                return true;
            }
        }
        return false;
    }

    /** The device is deleted at Authy (from the console or another phone); its calls then get 60092. */
    public synchronized void deleteDevice(String deviceId) {
        devices.remove(deviceId);
    }

    public synchronized String pushToken(String deviceId) {
        return devices.get(deviceId).pushToken;
    }

    /** A pending request for the device that expires in ten minutes; returns its uuid. */
    public synchronized String createApprovalRequest(String deviceId, String message, Map<String, String> details) {
        return createApprovalRequest(deviceId, message, details, new HashMap<>());
    }

    /** As above, with hidden details that the customer does not see (the bank's operation and validation ids). */
    public synchronized String createApprovalRequest(String deviceId, String message, Map<String, String> details,
            Map<String, String> hiddenDetails) {
        Approval approval = new Approval();
        approval.hiddenDetails = new HashMap<>(hiddenDetails);
        approval.uuid = UUID.randomUUID().toString();
        approval.deviceId = deviceId;
        approval.message = message;
        approval.details = new HashMap<>(details);
        approval.createdAt = System.currentTimeMillis() / 1000;
        approval.expiresAt = approval.createdAt + 600;
        approvals.put(approval.uuid, approval);
        return approval.uuid;
    }

    /** The customer answers a pending request ("approved" or "denied") in Digipass on a phone the test doesn't run. */
    public synchronized void answerElsewhere(String uuid, String status) {
        Approval approval = approvals.get(uuid);
        if (approval != null && "pending".equals(approval.effectiveStatus())) {
            approval.status = status;
        }
    }

    /** pending, approved, denied or expired; null for an unknown uuid. */
    public synchronized String approvalStatus(String uuid) {
        Approval approval = approvals.get(uuid);
        return approval == null ? null : approval.effectiveStatus();
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        String method = request.getMethod();
        String body = request.getBody().readUtf8();
        Map<String, String> form = form(body);
        if ("PUT".equals(method) && path.equals("/json/sdk/registrations")) {
            return register(form);
        }
        Matcher sync = SYNC.matcher(path);
        Matcher match = DEVICE.matcher(path);
        String deviceId = sync.matches() ? sync.group(2) : match.matches() ? match.group(1) : null;
        Device device = deviceId == null ? null : devices.get(deviceId);
        if (deviceId == null) {
            return error(404, "Not found", 0);
        }
        if (device == null || (sync.matches() && !sync.group(1).equals(device.authyId))) {
            return error(404, "Device not found", 60092);
        }
        String rest = sync.matches() ? "apps/sync" : match.group(2);
        if ("GET".equals(method) && rest.equals("non_auth_sync")) {
            return ok(map("moving_factor", timeStep(), "needs_health_check", false));
        }
        if ("GET".equals(method) && rest.startsWith("migrations/")) {
            if (!device.accessToken.equals(url.queryParameter("access_token"))) {
                return error(401, "Invalid access token", 0);
            }
            return ok(map("success", true, "migration_data", map("authy_id", device.authyId, "master_token_seed", device.masterSeed)));
        }
        if (!authorized(request, device)) {
            return error(401, "Invalid OTP", 60043);
        }
        if ("POST".equals(method) && rest.equals("apps/sync")) {
            return syncApps(device, body);
        }
        if ("GET".equals(method) && rest.matches("soft_tokens/\\d+/check")) {
            return ok(map("success", true));
        }
        if ("POST".equals(method) && rest.equals("push/register")) {
            device.pushToken = form.get("device_token");
            return ok(map("success", true));
        }
        if ("GET".equals(method) && rest.equals("approval_requests")) {
            return listApprovals(device, url);
        }
        if (rest.startsWith("approval_requests/")) {
            Approval approval = approvals.get(rest.substring("approval_requests/".length()));
            if (approval == null || !approval.deviceId.equals(device.id)) {
                return error(404, "Approval request not found", 0);
            }
            if ("GET".equals(method)) {
                return ok(map("success", true, "approval_request", toJson(approval)));
            }
            if ("PUT".equals(method)) {
                return updateApproval(device, approval, form);
            }
        }
        return error(404, "Not found", 0);
    }

    private MockResponse register(Map<String, String> form) {
        String token = form.get("registration_token");
        if (token == null || !registrationTokens.containsKey(token) || registrationTokens.get(token) != null) {
            return error(401, "Invalid registration token", 0);
        }
        Device device = new Device();
        device.id = Long.toString(++nextId);
        device.authyId = Long.toString(++nextId);
        device.accessToken = hex(20);
        device.masterSeed = hex(20);
        device.publicKeyPem = form.get("public_key");
        device.pushToken = form.get("push_token");
        device.appId = Long.toString(++nextId);
        device.appAuthyId = ++nextId;
        device.appSerial = ++nextId;
        device.appSeed = hex(16);
        devices.put(device.id, device);
        registrationTokens.put(token, device.id);
        return ok(map("success", true, "device_id", device.id, "user_id", device.authyId, "access_token", device.accessToken));
    }

    /** The app list; ids the client sent ("vs" + id) that this device has no app for come back as deleted. */
    private MockResponse syncApps(Device device, String body) {
        Map<String, String> known = gson.fromJson(body, new TypeToken<Map<String, String>>() {}.getType());
        List<String> deleted = new ArrayList<>();
        if (known != null) {
            for (String key : known.keySet()) {
                if (key.startsWith("vs") && !key.substring(2).equals(device.appId)) {
                    deleted.add(key.substring(2));
                }
            }
        }
        Map<String, Object> app = map("_id", device.appId, "name", "Digipass", "secret_seed", device.appSeed,
                "serial_id", device.appSerial, "version", 1, "digits", APP_DIGITS, "authy_id", device.appAuthyId);
        List<Object> apps = new ArrayList<>();
        apps.add(app);
        return ok(map("success", true, "apps", apps, "deleted", deleted));
    }

    private MockResponse listApprovals(Device device, HttpUrl url) {
        List<String> statuses = url.queryParameterValues("statuses[]");
        String since = url.queryParameter("since");
        String until = url.queryParameter("until");
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (String status : new String[]{"pending", "approved", "denied", "expired"}) {
            groups.put(status, new ArrayList<>());
        }
        for (Approval approval : approvals.values()) {
            String status = approval.effectiveStatus();
            if (!approval.deviceId.equals(device.id)
                    || (!statuses.isEmpty() && !statuses.contains(status))
                    || (since != null && approval.createdAt < Long.parseLong(since))
                    || (until != null && approval.createdAt > Long.parseLong(until))) {
                continue;
            }
            groups.get(status).add(toJson(approval));
        }
        return ok(map("success", true, "approval_requests", groups));
    }

    /** The signed payload must verify with the device's registered key and answer a pending request. */
    private MockResponse updateApproval(Device device, Approval approval, Map<String, String> form) {
        String payload = form.get("base64_one_touch_req");
        String signature = form.get("signature");
        Map<String, Object> transaction;
        try {
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(publicKey(device.publicKeyPem));
            verifier.update(payload.getBytes(StandardCharsets.UTF_8));
            if (!verifier.verify(Base64.getDecoder().decode(signature))) {
                return error(401, "Invalid signature", 0);
            }
            String json = new String(Base64.getDecoder().decode(payload), StandardCharsets.UTF_8);
            transaction = gson.fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
        } catch (Exception e) {
            return error(400, "Invalid request", 0);
        }
        Object status = transaction.get("status");
        if (!approval.uuid.equals(transaction.get("uuid")) || !("approved".equals(status) || "denied".equals(status))) {
            return error(400, "Invalid request", 0);
        }
        if (!"pending".equals(approval.effectiveStatus())) {
            return error(400, "Approval request is " + approval.effectiveStatus(), 0);
        }
        approval.status = (String) status;
        approval.reason = transaction.get("reason") == null ? "" : transaction.get("reason").toString();
        return ok(map("success", true, "message", "Approval request " + approval.status));
    }

    /** Before migration a device call carries the access token; after it, OTP codes of the master seed. */
    private boolean authorized(RecordedRequest request, Device device) {
        if (device.accessToken.equals(request.getHeader("X-Authy-Access-Token"))) {
            return true;
        }
        String otp = request.getRequestUrl().queryParameter("otp1");
        long step = timeStep();
        for (long s = step - 2; s <= step + 2 && otp != null; s++) {
            if (otp.equals(code(device.masterSeed, s, 7))) {
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> toJson(Approval approval) {
        Map<String, Object> transaction = map("uuid", approval.uuid, "message", approval.message,
                "details", approval.details, "hidden_details", approval.hiddenDetails, "requester_details", new HashMap<>(),
                "device_details", new HashMap<>(), "created_at_time", approval.createdAt,
                "status", approval.effectiveStatus(), "reason", approval.reason, "device_geolocation", "",
                "flagged", false, "encrypted", false);
        return map("transaction", transaction, "logos", new ArrayList<>(), "expiration_timestamp", approval.expiresAt);
    }

    /** The client's time step: the first nine digits of the time in milliseconds. */
    static long timeStep() {
        return Long.parseLong(Long.toString(System.currentTimeMillis()).substring(0, 9));
    }

    /** HMAC-SHA1 of the step's decimal text; digits hex characters from the offset in the last byte, mod 10^digits. */
    static String code(String seed, long step, int digits) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(seed.getBytes(StandardCharsets.UTF_8), "RAW"));
            byte[] hash = mac.doFinal(Long.toString(step).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            int offset = hash[hash.length - 1] & 0x0F;
            long value = Long.parseLong(hex.substring(offset, offset + digits), 16) % (long) Math.pow(10, digits);
            return String.format("%0" + digits + "d", value);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static PublicKey publicKey(String pem) throws Exception {
        String body = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(body)));
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return form;
    }

    private String hex(int bytes) {
        byte[] raw = new byte[bytes];
        random.nextBytes(raw);
        StringBuilder hex = new StringBuilder();
        for (byte b : raw) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private MockResponse ok(Object body) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(gson.toJson(body));
    }

    private MockResponse error(int code, String message, int errorCode) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json")
                .setBody(gson.toJson(map("success", false, "message", message, "error_code", Integer.toString(errorCode))));
    }
}
