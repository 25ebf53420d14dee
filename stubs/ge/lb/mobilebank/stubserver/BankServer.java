// Stand-in for the bank's server that the app's Retrofit interfaces call
// (ge.lb.mobilebank.data.data_providers.remote): for now the start path, i.e. the maintenance and
// version check (api/infrastructure/V1/maintenance), the token endpoint (connect/token, password and
// refresh_token grants) and the user settings read after login. It serves on 127.0.0.1 with okhttp's
// mockwebserver and answers from the request and its own state (registered users, issued tokens,
// per-user settings, the maintenance flag and minimum app version that tests set). Paths of the Authy
// service go to AuthyDispatcher.
package ge.lb.mobilebank.stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class BankServer extends Dispatcher {

    private static final long TOKEN_LIFETIME_MILLIS = 60 * 60 * 1000L;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final byte[] signingKey = new byte[32];
    private final AuthyDispatcher authy = new AuthyDispatcher();
    private final MockWebServer server = new MockWebServer();

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> accessTokens = new HashMap<>();
    private final Map<String, User> refreshTokens = new HashMap<>();

    private boolean maintenance;
    private String maintenanceMessage;
    private int minAndroidVersion;
    private String digipassType = "PUSH";

    private static class User {
        String sub, username, password, firstName, lastName;
        String accountSettings, orderings;
        boolean wasPushAddsIntroduced;
    }

    public BankServer() {
        random.nextBytes(signingKey);
        server.setDispatcher(this);
    }

    /** Serves on 127.0.0.1 (port 0: any free port); returns the base URL, ending in "/". */
    public String start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return server.url("/").toString();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** The requests the app sent, in order (MockWebServer.takeRequest). */
    public MockWebServer server() {
        return server;
    }

    public AuthyDispatcher authy() {
        return authy;
    }

    /** A customer of the bank who can log in with this username and password; returns the sub. */
    public synchronized String registerUser(String username, String password, String firstName, String lastName) {
        User user = new User();
        user.sub = UUID.randomUUID().toString();
        user.username = username;
        user.password = password;
        user.firstName = firstName;
        user.lastName = lastName;
        users.put(username, user);
        return user.sub;
    }

    public synchronized void setMaintenance(boolean on, String message) {
        maintenance = on;
        maintenanceMessage = message;
    }

    /** The lowest Android version code the bank still serves. */
    public synchronized void setMinAndroidVersion(int versionCode) {
        minAndroidVersion = versionCode;
    }

    /** "TOKEN" or a push type. */
    public synchronized void setDigipassType(String type) {
        digipassType = type;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (AuthyDispatcher.isAuthyPath(path)) {
            return authy.dispatch(request);
        }
        synchronized (this) {
            String method = request.getMethod();
            if ("GET".equals(method) && path.equals("/api/infrastructure/V1/maintenance")) {
                return maintenance();
            }
            if ("POST".equals(method) && path.equals("/connect/token")) {
                return token(form(request.getBody().clone().readUtf8()));
            }
            User user = authenticated(request);
            if (user == null) {
                return new MockResponse().setResponseCode(401);
            }
            if ("GET".equals(method) && path.equals("/api/configuration/V1/user-settings")) {
                return json(200, map("accountSettings", user.accountSettings, "orderings", user.orderings,
                        "wasPushAddsIntroduced", user.wasPushAddsIntroduced, "phoneVerification", null,
                        "wasPensionOfferIntroduced", null));
            }
            return new MockResponse().setResponseCode(404);
        }
    }

    private MockResponse maintenance() {
        Map<String, String> minAppVersion = new HashMap<>();
        minAppVersion.put("Android", Integer.toString(minAndroidVersion));
        return json(200, map("maintenance", maintenance, "minAppVersion", minAppVersion, "digipassType", digipassType,
                "maintenanceMessageKa", maintenanceMessage, "maintenanceMessageEn", maintenanceMessage,
                "maintenanceSorryKa", null, "maintenanceSorryEn", null, "maintenanceInfoKa", null,
                "maintenanceInfoEn", null, "maintenancePhoneNumber", null));
    }

    private MockResponse token(Map<String, String> form) {
        String grantType = form.get("grant_type");
        User user;
        if ("password".equals(grantType) && "password".equals(form.get("method"))) {
            user = users.get(form.get("username"));
            if (user == null || !user.password.equals(form.get("password"))) {
                return loginError("invalid_grant", "Invalid username or password");
            }
        } else if ("refresh_token".equals(grantType)) {
            user = refreshTokens.remove(form.get("refresh_token"));
            if (user == null) {
                return loginError("invalid_grant", "Invalid refresh token");
            }
        } else {
            return loginError("unsupported_grant_type", "Login method not supported");
        }
        String accessToken = jwt(user);
        String refreshToken = hex(32);
        accessTokens.put(accessToken, user);
        refreshTokens.put(refreshToken, user);
        // The app reads expires_in as the expiry's epoch time in milliseconds.
        return json(200, map("access_token", accessToken, "refresh_token", refreshToken, "token_type", "Bearer",
                "expires_in", System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS));
    }

    private MockResponse loginError(String error, String description) {
        return json(400, map("error", error, "error_description", description));
    }

    private User authenticated(RecordedRequest request) {
        String header = request.getHeader("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        return accessTokens.get(header.substring("Bearer ".length()));
    }

    /** An HS256 token whose claims the app reads (AuthRepositoryImpl.storeCredentials). */
    private String jwt(User user) {
        Map<String, Object> claims = map("sub", user.sub, "name", user.firstName + " " + user.lastName,
                "first_name_en", user.firstName, "last_name_en", user.lastName,
                "first_name_ka", user.firstName, "last_name_ka", user.lastName,
                "preferred_username", user.username, "jti", hex(8),
                "exp", (System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS) / 1000);
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String content = encoder.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + encoder.encodeToString(gson.toJson(claims).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return content + "." + encoder.encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(body));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return form;
    }

    private String hex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** Serves until killed: java ... ge.lb.mobilebank.stubserver.BankServer [port] (default 8080). */
    public static void main(String[] args) throws Exception {
        BankServer bank = new BankServer();
        String url = bank.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Bank server stand-in on " + url);
        Thread.currentThread().join();
    }
}
