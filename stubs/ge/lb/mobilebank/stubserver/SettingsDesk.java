// Stand-in for the bank's profile and security desk for a logged-in customer: the username change
// (api/identity/V2/manage/username) and its texted code and approval (api/identity/V1/operation/send,
// api/identity/V3/manage/approve, for the operations this desk holds), the login history and the apps it
// can be filtered by (api/identity/V1/manage/login-history, available-clients), and the devices logged in
// from with their trust (api/identity/V3/manage/login-devices, .../current, .../trust/enable|disable; trusting
// takes a texted code, also sent through api/identity/V1/operation/send2).
// Contact info (the omnichannel screens): address and e-mail saved with a texted code
// (api/identity/V3/manage/contact-info), the phone verified by the identity check (contact-info/phone/verify,
// session-started), the e-mail verified with a mailed code and then a texted one
// (contact-info/email/verify, send-code, confirm; the terms' PDF, contact-info/email/agreement/pdf).
// The profile picture: the bank's avatar gallery (gallery/{n}.png, public), an uploaded image
// (api/storage/V1/images, then served at storage/images/{id}.jpg, public) chosen as the avatar
// (api/identity/V2/manage/avatar). The products', cards' and currencies' pictures (images/products/{kind}.png,
// images/cards/{brand}.png, images/flags/{currency}.png) and the remittance providers' (images/providers/{id}.png),
// public: each a plain picture of a colour of its own.
// The login token carries the contact info the bank holds for the customer.
// The consents: the credit-info check's consent given with a texted code (credit-info/agreement/html and its PDF,
// twofactor/send, resend, activate; advertising pushes are NotificationDesk's), the pension scheme membership
// (ProductsDesk answers api/configuration/V1/pensions/is-member and revoke), the credit-info check's consent (credit-info/deactivate) and
// the credit bureau registration (api/thirdparty/V1/TPInfo; V2/Registration/initiate, V1/Registration/sendTwoFactor,
// agreement/{productId} and complete with the texted code; the code's validation is one of BankServer's).
// Every answer is made from the request and what the desk holds for the user.
package ge.lb.mobilebank.stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** A customer's profile and security settings; set up by the tests. */
public final class SettingsDesk {

    private final BankServer bank;

    /** An operation awaiting a code: its owner, what it changes (run once approved), and the code. */
    private static final class Operation {
        BankServer.User owner;
        String newUsername, code;
        Runnable change;
        String mailedCode;
        boolean identityChecked; // approved by the identity check instead of a code
    }

    /** A customer's contact details as the bank holds them. */
    private static final class Contact {
        String phone = "", address = "", email = "";
        boolean phoneVerified, emailVerified;
    }

    private final Map<BankServer.User, Contact> contacts = new HashMap<>();

    /** One login: the app (client) used, from which address, when (epoch seconds). */
    private static final class Login {
        String clientId, ip;
        long created;
    }

    /** A device the customer logged in from. */
    private static final class Device {
        String id, deviceId, name, os;
        boolean trusted;
        long created, lastLogin, trustEnabled, trustEnded;
    }

    private final Map<String, Operation> operations = new HashMap<>();
    private final Map<String, String[]> clients = new HashMap<>();
    private final Map<BankServer.User, List<Login>> logins = new HashMap<>();
    private final Map<BankServer.User, List<Device>> devices = new HashMap<>();
    private final Map<BankServer.User, Boolean> creditBureau = new HashMap<>();
    /** Images customers uploaded, by their address: owner, bytes. */
    private final Map<String, Object[]> uploads = new HashMap<>();
    private final Map<BankServer.User, String> avatars = new HashMap<>();
    /** Credit-info check consents awaiting their texted code, by session id: owner, code. */
    private final Map<String, Object[]> creditInfoConsents = new HashMap<>();
    /** A credit bureau registration awaiting its texted code: owner, code. */
    private final Map<String, Object[]> bureauRegistrations = new HashMap<>();

    SettingsDesk(BankServer bank) {
        this.bank = bank;
    }

    /** An app (client) of the bank a customer can log in with: id, name. */
    public void addClient(String id, String name) {
        synchronized (bank) {
            clients.put(id, new String[] {id, name});
        }
    }

    /** The customer logged in with this app from this address at this time (epoch seconds). */
    public void addLogin(String username, String clientId, String ip, long created) {
        synchronized (bank) {
            Login login = new Login();
            login.clientId = clientId;
            login.ip = ip;
            login.created = created;
            logins.computeIfAbsent(bank.users.get(username), u -> new ArrayList<>()).add(login);
        }
    }

    /** Another device the customer logged in from (the app's own device joins when it asks). */
    public void addDevice(String username, String name, String os, boolean trusted) {
        synchronized (bank) {
            Device device = new Device();
            device.id = UUID.randomUUID().toString();
            device.deviceId = UUID.randomUUID().toString();
            device.name = name;
            device.os = os;
            device.trusted = trusted;
            device.created = System.currentTimeMillis() / 1000 - 86_400;
            device.lastLogin = device.created;
            device.trustEnabled = trusted ? device.created : 0;
            devices.computeIfAbsent(bank.users.get(username), u -> new ArrayList<>()).add(device);
        }
    }

    /** Whether the customer's device of this name is trusted. */
    public boolean trusted(String username, String name) {
        synchronized (bank) {
            for (Device device : devices.getOrDefault(bank.users.get(username), new ArrayList<>())) {
                if (device.name.equals(name)) {
                    return device.trusted;
                }
            }
            throw new IllegalArgumentException(name);
        }
    }

    /** The customer's credit-info check, consented to until validDate (null: no consent). */
    public void setCreditInfoCheck(String username, String lastCheckDate, String validDate) {
        synchronized (bank) {
            Map<String, Object> check = new HashMap<>();
            check.put("lastCheckDate", lastCheckDate);
            check.put("validDate", validDate);
            bank.creditInfoChecks.put(bank.users.get(username), check);
        }
    }

    public boolean creditInfoConsent(String username) {
        synchronized (bank) {
            Map<String, Object> check = bank.creditInfoChecks.get(bank.users.get(username));
            return check != null && check.get("validDate") != null;
        }
    }

    /** The customer's phone (with its country code), address and e-mail as the bank holds them. */
    public void setContactInfo(String username, String phone, String address, String email) {
        synchronized (bank) {
            Contact contact = contact(bank.users.get(username));
            contact.phone = phone;
            contact.address = address;
            contact.email = email;
        }
    }

    /** As above, the phone verified or not (the login token says so). */
    public void setContactInfo(String username, String phone, String address, String email, boolean phoneVerified) {
        synchronized (bank) {
            setContactInfo(username, phone, address, email);
            bank.users.get(username).phoneNumberVerified = phoneVerified;
        }
    }

    /** The login token's claims of the customer's contact info the bank holds (none for a customer without). */
    void contactClaims(BankServer.User user, Map<String, Object> claims) {
        Contact contact = contacts.get(user);
        if (contact == null) {
            return;
        }
        if (!contact.phone.isEmpty()) {
            claims.put("phone_number", contact.phone);
        }
        claims.put("email", contact.email);
        claims.put("email_verified", contact.emailVerified ? "True" : "False");
        claims.put("address", contact.address);
    }

    /** Address, e-mail and "verified" or "unverified", as the bank holds them. */
    public List<String> contactInfo(String username) {
        synchronized (bank) {
            Contact contact = contact(bank.users.get(username));
            return java.util.Arrays.asList(contact.address, contact.email, contact.emailVerified ? "verified" : "unverified");
        }
    }

    /** The customer's phone as the bank holds it, with " (verified)" once verified. */
    public String phone(String username) {
        synchronized (bank) {
            Contact contact = contact(bank.users.get(username));
            return contact.phone + (contact.phoneVerified ? " (verified)" : "");
        }
    }

    /** The last code the bank e-mailed the customer, or null. */
    public String mailedCode(String username) {
        synchronized (bank) {
            for (Operation operation : operations.values()) {
                if (operation.owner == bank.users.get(username) && operation.mailedCode != null) {
                    return operation.mailedCode;
                }
            }
            return null;
        }
    }

    private Contact contact(BankServer.User user) {
        return contacts.computeIfAbsent(user, u -> new Contact());
    }

    private String await(BankServer.User user, Runnable change) {
        Operation operation = new Operation();
        operation.owner = user;
        operation.change = change;
        String id = UUID.randomUUID().toString();
        operations.put(id, operation);
        return id;
    }

    private static final java.util.regex.Pattern EMAIL = java.util.regex.Pattern.compile("[^@\\s]+@[^@\\s]+\\.[a-z]{2,}");

    private MockResponse contactInfo(String method, String path, RecordedRequest request, BankServer.User user) {
        if ("GET".equals(method) && path.equals("/api/identity/V3/manage/contact-info/email/agreement/pdf")) {
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf")
                    .setBody("%PDF-1.4\n% I, " + user.firstName + " " + user.lastName + ", agree that the bank "
                            + "writes to me by e-mail.\n%%EOF\n");
        }
        if (!"POST".equals(method)) {
            return null;
        }
        Map<?, ?> body = bank.jsonBody(request);
        Contact contact = contact(user);
        if (path.equals("/api/identity/V3/manage/contact-info")) {
            String address = BankServer.text(body.get("address"));
            String email = BankServer.text(body.get("email")).toLowerCase();
            if (address.isEmpty() || !email.isEmpty() && !EMAIL.matcher(email).matches()) {
                return bank.refusal("INVALID_CONTACT_INFO", "The address or e-mail is not valid");
            }
            String id = await(user, () -> {
                if (!email.equals(contact.email)) {
                    contact.emailVerified = false;
                }
                contact.address = address;
                contact.email = email;
            });
            return bank.json(200, BankServer.map("operationId", id, "requiresApprove", true, "approveType", "Otp"));
        }
        if (path.equals("/api/identity/V3/manage/contact-info/phone/verify")) {
            String phone = BankServer.text(body.get("phoneNumber"));
            if (!Boolean.TRUE.equals(body.get("disclaimerAgreed")) || !phone.matches("\\+[0-9]{8,15}")) {
                return bank.refusal("INVALID_PHONE", "The phone number is not valid");
            }
            String id = await(user, () -> {
                contact.phone = phone;
                contact.phoneVerified = true;
            });
            return bank.json(200, BankServer.map("operationId", id, "requiresApprove", true, "approveType", "Biometric"));
        }
        if (path.equals("/api/identity/V3/manage/contact-info/phone/session-started")) {
            Operation operation = operations.get(BankServer.text(body.get("resultId")));
            if (operation == null || operation.owner != user) {
                return bank.refusal("INVALIDOPERATION", "No such operation");
            }
            if (!bank.biometricSessions.containsKey(BankServer.text(body.get("authToken")))) {
                return bank.refusal("SESSION_NOT_FOUND", "The identity check was not begun");
            }
            operation.identityChecked = true;
            return new MockResponse().setResponseCode(200);
        }
        if (path.equals("/api/identity/V3/manage/contact-info/email/verify")) {
            String email = BankServer.text(body.get("email")).toLowerCase();
            if (!Boolean.TRUE.equals(body.get("disclaimerAgreed")) || !EMAIL.matcher(email).matches()) {
                return bank.refusal("INVALID_EMAIL", "The e-mail address is not valid");
            }
            String id = await(user, () -> {
                contact.email = email;
                contact.emailVerified = true;
            });
            return bank.json(200, BankServer.map("operationId", id, "requiresApprove", true, "approveType", "Email"));
        }
        String id = BankServer.text(body.get("id"));
        Operation operation = operations.get(id);
        if (operation == null || operation.owner != user) {
            return bank.refusal("INVALIDOPERATION", "No such operation");
        }
        if (path.equals("/api/identity/V3/manage/contact-info/email/send-code")) {
            operation.mailedCode = String.format("%04d", bank.random.nextInt(10_000));
            return bank.json(200, BankServer.map("id", id, "approverHandle", contact.email, "sendLimit", 3,
                    "validationId", UUID.randomUUID().toString()));
        }
        if (path.equals("/api/identity/V3/manage/contact-info/email/confirm")) {
            if (operation.mailedCode == null || !operation.mailedCode.equals(BankServer.text(body.get("code")))) {
                return bank.refusal("INVALID_CODE", "The code is wrong");
            }
            operation.mailedCode = null; // the mailed code is right: the texted one confirms it
            return bank.json(200, BankServer.map("operationId", id, "requiresApprove", true, "approveType", "Otp"));
        }
        return null;
    }

    public boolean creditBureauRegistered(String username) {
        synchronized (bank) {
            return creditBureau.getOrDefault(bank.users.get(username), false);
        }
    }

    /** The customer is (or is not) a member of the pension scheme. */
    public void setPensionMember(String username, boolean member) {
        synchronized (bank) {
            BankServer.User user = bank.users.get(username);
            if (member) {
                bank.productsDesk.pensionMembers.add(user);
                bank.productsDesk.pensionJoined.add(user);
            } else {
                bank.productsDesk.pensionJoined.remove(user);
            }
        }
    }

    public boolean pensionMember(String username) {
        synchronized (bank) {
            return bank.productsDesk.pensionJoined.contains(bank.users.get(username));
        }
    }

    /** The customer's avatar address, or null. */
    public String avatar(String username) {
        synchronized (bank) {
            return avatars.get(bank.users.get(username));
        }
    }

    /** The bytes of an uploaded image, by its address, or null. */
    public byte[] uploaded(String address) {
        synchronized (bank) {
            Object[] upload = uploads.get(address);
            return upload == null ? null : (byte[]) upload[1];
        }
    }

    /**
     * A picture the bank serves: a 1x1 PNG of a light colour of its own, its hue from the picture's path, so that
     * two names (a Visa's and a Mastercard's, two currencies') look apart and dark text stays readable on them.
     */
    static byte[] picture(String path) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, java.awt.Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.35f, 0.95f));
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return png.toByteArray();
    }

    /**
     * The avatar gallery's pictures, the products', cards', currencies' and providers' pictures (each a colour of its own) and the uploaded images, which anyone
     * may load; null for any other path.
     */
    MockResponse gallery(String method, String path) {
        if ("GET".equals(method) && (path.matches("/gallery/([1-9]|1[0-2])\\.png")
                || path.matches("/images/(products|cards|flags)/[a-z_]+\\.png") // a product's, card's or currency's picture
                || bank.remittanceDesk.providers.stream() // a provider's picture, for the providers the bank works with
                        .anyMatch(p -> path.equals("/images/providers/" + p.get("providerId") + ".png")))) {
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/png")
                    .setBody(new okio.Buffer().write(picture(path)));
        }
        Object[] upload = uploads.get(bank.baseUrl + path.substring(1));
        if ("GET".equals(method) && path.startsWith("/storage/images/") && upload != null) {
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/jpeg")
                    .setBody(new okio.Buffer().write((byte[]) upload[1]));
        }
        return null;
    }

    /** The picture's bytes in an upload's multipart body (its ImageSource part). */
    static byte[] image(byte[] body) {
        String text = new String(body, java.nio.charset.StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", text.indexOf("name=\"ImageSource\"")) + 4;
        return text.substring(start, text.indexOf("\r\n--", start)).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** Answers a settings path for the logged-in user, or null for any other path or operation. */
    MockResponse dispatch(String method, String path, RecordedRequest request, BankServer.User user) {
        HttpUrl url = request.getRequestUrl();
        if ("POST".equals(method) && path.equals("/api/identity/V2/manage/username")) {
            return changeUsername(user, bank.jsonBody(request));
        }
        if ("POST".equals(method) && (path.equals("/api/identity/V1/operation/send")
                || path.equals("/api/identity/V1/operation/send2"))) {
            String id = BankServer.text(bank.jsonBody(request).get("id"));
            Operation operation = operations.get(id);
            if (operation == null || operation.owner != user) {
                return null;
            }
            operation.code = String.format("%04d", bank.random.nextInt(10_000));
            bank.textedCodes.put(user, operation.code);
            return bank.json(200, BankServer.map("id", id, "approverHandle", user.username, "sendLimit", 3,
                    "validationId", UUID.randomUUID().toString()));
        }
        if ("POST".equals(method) && path.equals("/api/identity/V3/manage/approve")) {
            Map<?, ?> body = bank.jsonBody(request);
            String id = BankServer.text(body.get("id"));
            Operation operation = operations.get(id);
            if (operation == null || operation.owner != user) {
                return null;
            }
            boolean coded = operation.code != null && operation.code.equals(BankServer.text(body.get("code")));
            if (!coded && !operation.identityChecked) {
                return bank.refusal("INVALID_CODE", "The code is wrong");
            }
            operations.remove(id);
            if (operation.change != null) {
                operation.change.run();
                return new MockResponse().setResponseCode(200);
            }
            if (bank.users.containsKey(operation.newUsername)) {
                return bank.refusal("INVALIDOPERATION", "This username is taken");
            }
            bank.users.remove(user.username);
            user.username = operation.newUsername;
            bank.users.put(user.username, user);
            return new MockResponse().setResponseCode(200);
        }
        if ("GET".equals(method) && path.equals("/api/identity/V1/manage/available-clients")) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] client : clients.values()) {
                list.add(client(client));
            }
            list.sort(Comparator.comparing(c -> (String) c.get("name")));
            return bank.json(200, list);
        }
        if ("GET".equals(method) && path.equals("/api/identity/V1/manage/login-history")) {
            return loginHistory(user, url);
        }
        if (path.startsWith("/api/identity/V3/manage/login-devices")) {
            return loginDevices(method, path, request, user);
        }
        if ("POST".equals(method) && path.equals("/api/storage/V1/images")) {
            byte[] body = request.getBody().clone().readByteArray();
            if (!new String(body, java.nio.charset.StandardCharsets.ISO_8859_1).contains("name=\"ImageSource\"")) {
                return bank.refusal("NO_IMAGE", "No image was sent");
            }
            String address = bank.baseUrl + "storage/images/" + UUID.randomUUID() + ".jpg";
            uploads.put(address, new Object[] {user, image(body)});
            return bank.json(200, address.substring(bank.baseUrl.length())); // its path on this server
        }
        if ("POST".equals(method) && path.equals("/api/identity/V2/manage/avatar")) {
            String address = bank.baseUrl + BankServer.text(bank.jsonBody(request).get("avatar"));
            Object[] upload = uploads.get(address);
            if (upload == null || upload[0] != user) {
                return bank.refusal("IMAGE_NOT_FOUND", "Upload the picture first");
            }
            avatars.put(user, address);
            return new MockResponse().setResponseCode(200);
        }
        if (path.startsWith("/api/identity/V3/manage/contact-info")) {
            return contactInfo(method, path, request, user);
        }
        return consents(method, path, request, user);
    }

    private MockResponse consents(String method, String path, RecordedRequest request, BankServer.User user) {
        String creditInfo = "/api/configuration/V1/credit-info/";
        boolean html = path.equals(creditInfo + "agreement/html");
        if ("GET".equals(method) && (html || path.equals(creditInfo + "agreement/get"))) {
            String terms = "I, " + user.firstName + " " + user.lastName + ", agree that the bank checks my credit "
                    + "history with Creditinfo to make me offers.";
            return new MockResponse().setResponseCode(200)
                    .setHeader("Content-Type", html ? "text/html; charset=utf-8" : "application/pdf")
                    .setBody(html ? "<p>" + terms + "</p>" : "%PDF-1.4\n% " + terms + "\n%%EOF\n");
        }
        boolean send = path.equals(creditInfo + "twofactor/send");
        if ("POST".equals(method) && (send || path.equals(creditInfo + "twofactor/resend"))) {
            String id = send ? UUID.randomUUID().toString() : BankServer.text(bank.jsonBody(request).get("sessionId"));
            Object[] consent = creditInfoConsents.get(id);
            if (send) {
                bank.awaitValidation(user.username, id, "Otp", null, null);
            } else if (consent == null || consent[0] != user) {
                return bank.refusal("INVALIDOPERATION", "No such consent");
            }
            String code = String.format("%04d", bank.random.nextInt(10_000));
            creditInfoConsents.put(id, new Object[] {user, code});
            bank.textedCodes.put(user, code);
            return bank.json(200, BankServer.map("twoFactorType", "Otp", "sessionId", id,
                    "validationId", bank.operation(user, id).get(0).validationId));
        }
        if ("PUT".equals(method) && path.equals(creditInfo + "activate")) {
            Map<?, ?> body = bank.jsonBody(request);
            Object[] consent = creditInfoConsents.get(BankServer.text(body.get("sessionId")));
            if (consent == null || consent[0] != user) {
                return bank.refusal("INVALIDOPERATION", "No such consent");
            }
            if (!consent[1].equals(BankServer.text(body.get("twoFactorCode")))) {
                return bank.refusal("INVALID_CODE", "The code is wrong");
            }
            creditInfoConsents.remove(BankServer.text(body.get("sessionId")));
            java.time.LocalDate today = java.time.LocalDate.now();
            Map<String, Object> check = new HashMap<>();
            check.put("lastCheckDate", today.toString());
            check.put("validDate", today.plusYears(1).toString());
            bank.creditInfoChecks.put(user, check);
            return new MockResponse().setResponseCode(200);
        }
        if ("PUT".equals(method) && path.equals("/api/configuration/V1/credit-info/deactivate")) {
            Map<String, Object> check = bank.creditInfoChecks.get(user);
            if (check == null || check.get("validDate") == null) {
                return bank.refusal("NOT_ACTIVE", "The credit-info check is not on");
            }
            check.put("validDate", null);
            return new MockResponse().setResponseCode(200);
        }
        if ("GET".equals(method) && path.equals("/api/thirdparty/V1/TPInfo")) {
            return bank.json(200, java.util.Collections.singletonList(BankServer.map("id", 1, "name", "Creditinfo",
                    "activated", creditBureau.getOrDefault(user, false), "activationDate", 0, "hidden", false)));
        }
        if ("GET".equals(method) && path.equals("/api/thirdparty/V1/Registration/agreement/1")) {
            String terms = "I, " + user.firstName + " " + user.lastName + ", agree that the bank registers me with the "
                    + "credit bureau Creditinfo.";
            boolean pdf = String.valueOf(request.getHeader("Accept")).contains("application/pdf");
            return new MockResponse().setResponseCode(200)
                    .setHeader("Content-Type", pdf ? "application/pdf" : "text/html; charset=utf-8")
                    .setBody(pdf ? "%PDF-1.4\n% " + terms + "\n%%EOF\n" : "<p>" + terms + "</p>");
        }
        boolean initiate = path.equals("/api/thirdparty/V2/Registration/initiate");
        if ("POST".equals(method) && (initiate || path.equals("/api/thirdparty/V1/Registration/sendTwoFactor"))) {
            if (creditBureau.getOrDefault(user, false)) {
                return bank.refusal("ALREADY_REGISTERED", "You are already registered with the credit bureau");
            }
            String id = initiate ? null : BankServer.text(bank.jsonBody(request).get("sessionId"));
            if (id == null || !bureauRegistrations.containsKey(id)) {
                id = UUID.randomUUID().toString();
                bank.awaitValidation(user.username, id, "Otp", null, null);
            }
            String code = String.format("%04d", bank.random.nextInt(10_000));
            bureauRegistrations.put(id, new Object[] {user, code});
            bank.textedCodes.put(user, code);
            return bank.json(200, BankServer.map("twoFactorType", "Otp", "sessionId", id,
                    "validationId", bank.operation(user, id).get(0).validationId));
        }
        if ("POST".equals(method) && path.equals("/api/thirdparty/V1/Registration/complete")) {
            Map<?, ?> body = bank.jsonBody(request);
            Object[] registration = bureauRegistrations.get(BankServer.text(body.get("sessionId")));
            if (registration == null || registration[0] != user) {
                return bank.refusal("INVALIDOPERATION", "No such registration");
            }
            if (!registration[1].equals(BankServer.text(body.get("otp")))) {
                return bank.refusal("INVALID_CODE", "The code is wrong");
            }
            bureauRegistrations.remove(BankServer.text(body.get("sessionId")));
            creditBureau.put(user, true);
            return new MockResponse().setResponseCode(200);
        }
        return null;
    }

    private Map<String, Object> client(String[] client) {
        return BankServer.map("id", client[0], "uri", "", "description", client[1], "name", client[1],
                "logoUri", "", "platformIconUrl", "");
    }

    private MockResponse changeUsername(BankServer.User user, Map<?, ?> body) {
        if (!user.password.equals(BankServer.text(body.get("password")))) {
            return bank.refusal("INVALID_PASSWORD", "The password is wrong");
        }
        String username = BankServer.text(body.get("username"));
        if (username.length() < 4 || bank.users.containsKey(username)) {
            return bank.refusal("USERNAME_TAKEN", "This username is taken");
        }
        Operation operation = new Operation();
        operation.owner = user;
        operation.newUsername = username;
        String id = UUID.randomUUID().toString();
        operations.put(id, operation);
        return bank.json(200, BankServer.map("requiresApprove", true, "approveType", "Otp", "operationId", id));
    }

    /** Newest first; the dates (epoch seconds) and the client narrow it, take and skip page it. */
    private MockResponse loginHistory(BankServer.User user, HttpUrl url) {
        String start = url.queryParameter("startDate");
        String end = url.queryParameter("endDate");
        String clientId = url.queryParameter("clientId");
        List<Login> found = new ArrayList<>();
        for (Login login : logins.getOrDefault(user, new ArrayList<>())) {
            boolean inRange = (start == null || login.created >= Long.parseLong(start))
                    && (end == null || login.created < Long.parseLong(end) + 86_400);
            if (inRange && (clientId == null || clientId.equals(login.clientId))) {
                found.add(login);
            }
        }
        found.sort(Comparator.comparingLong((Login l) -> l.created).reversed());
        int skip = Integer.parseInt(url.queryParameter("skip"));
        int take = Integer.parseInt(url.queryParameter("take"));
        List<Map<String, Object>> page = new ArrayList<>();
        for (Login login : found.subList(Math.min(skip, found.size()), Math.min(skip + take, found.size()))) {
            page.add(BankServer.map("clientName", clients.get(login.clientId)[1], "platformIconUrl", "",
                    "ip", login.ip, "created", login.created));
        }
        return page.isEmpty() ? new MockResponse().setResponseCode(204) : bank.json(200, page);
    }

    private MockResponse loginDevices(String method, String path, RecordedRequest request, BankServer.User user) {
        List<Device> own = devices.computeIfAbsent(user, u -> new ArrayList<>());
        String current = request.getRequestUrl().queryParameter("currentDeviceId");
        if ("GET".equals(method) && current != null && own.stream().noneMatch(d -> d.deviceId.equals(current))) {
            Device device = new Device(); // the device this session logged in from
            device.id = UUID.randomUUID().toString();
            device.deviceId = current;
            device.name = "This phone";
            device.os = "Android";
            device.created = System.currentTimeMillis() / 1000;
            device.lastLogin = device.created;
            own.add(0, device);
        }
        if ("GET".equals(method) && path.equals("/api/identity/V3/manage/login-devices")) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Device device : own) {
                list.add(device(device, current));
            }
            return bank.json(200, BankServer.map("devices", list));
        }
        if ("GET".equals(method) && path.equals("/api/identity/V3/manage/login-devices/current")) {
            for (Device device : own) {
                if (device.deviceId.equals(current)) {
                    return bank.json(200, device(device, current));
                }
            }
        }
        boolean enable = "POST".equals(method) && path.endsWith("/trust/enable");
        if (enable || "POST".equals(method) && path.endsWith("/trust/disable")) {
            String id = BankServer.text(bank.jsonBody(request).get("loginDeviceId"));
            for (Device device : own) {
                if (device.id.equals(id) && enable) { // trusting a device takes a texted code
                    String operationId = await(user, () -> {
                        device.trusted = true;
                        device.trustEnabled = System.currentTimeMillis() / 1000;
                    });
                    return bank.json(200, BankServer.map("requiresApprove", true, "approveType", "Otp",
                            "operationId", operationId));
                }
                if (device.id.equals(id)) {
                    device.trusted = false;
                    device.trustEnded = System.currentTimeMillis() / 1000; // the history keeps when trust began and ended
                    return bank.json(200, BankServer.map("requiresApprove", false, "approveType", "None",
                            "operationId", null));
                }
            }
            return bank.refusal("DEVICE_NOT_FOUND", "No such device");
        }
        return null;
    }

    private Map<String, Object> device(Device device, String current) {
        return BankServer.map("created", device.created, "deviceName", device.name, "deviceOS", device.os,
                "id", device.id, "isCurrent", device.deviceId.equals(current), "isTrusted", device.trusted,
                "lastLogin", device.lastLogin, "trustEnabled", device.trustEnabled,
                "trustExpires", device.trusted ? device.trustEnabled + 90 * 86_400 : device.trustEnded);
    }
}
