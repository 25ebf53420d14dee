// Stand-in for the bank's sign-up and password-reset desk (api/identity/V3/signup/*,
// api/identity/V2/reset-password/* and V1/reset-password/*, the phone codes of
// api/identity/V1/helper/phone-meta-data and the texted code of api/identity/V1/operation/send for the
// operations it started). The app calls these without a token. It keeps the people the bank knows
// (personal number, phone, card, secret word, username once registered), the operations it started
// and the codes it texted; a confirmed sign-up becomes a customer of BankServer who can log in, and a
// confirmed reset changes that customer's password.
package ge.lb.mobilebank.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Sign-up and password reset, before any login; set up by the tests. */
public final class RegistrationDesk {

    private final BankServer bank;

    /** A person the bank knows: a customer with a card, perhaps already an app user. */
    private static final class Person {
        String personalNumber, phone, firstName, lastName, card, expiry, secretWord, username;
        boolean phoneVerified = true;
    }

    /** A sign-up or reset the bank started for a person, by operation id. */
    private static final class Operation {
        String id;
        Person person;
        boolean reset, identified, consented;
        String biometricSession, username, password, secretWord, code, validationId;
    }

    private final Map<String, Person> people = new HashMap<>();
    private final Map<String, Operation> operations = new HashMap<>();
    private final Map<String, String> textedCodes = new HashMap<>();

    /** Dialling codes the bank offers: country, code, example number. */
    private final List<String[]> phoneCodes = new ArrayList<>();

    RegistrationDesk(BankServer bank) {
        this.bank = bank;
        phoneCodes.add(new String[] {"Georgia", "+995", "555123456"});
        phoneCodes.add(new String[] {"Turkey", "+90", "5012345678"});
    }

    /**
     * A person the bank knows by personal number and phone (with the country code), holding a card
     * (16 digits, expiry "MM/YY"); username null: not yet an app user, else the BankServer user.
     */
    public void addPerson(String personalNumber, String phone, String firstName, String lastName, String card,
            String expiry, String username) {
        synchronized (bank) {
            Person person = new Person();
            person.personalNumber = personalNumber;
            person.phone = phone;
            person.firstName = firstName;
            person.lastName = lastName;
            person.card = card;
            person.expiry = expiry;
            person.username = username;
            people.put(personalNumber, person);
        }
    }

    /** Whether the bank has verified the person's phone (unverified: only the identity check identifies). */
    public void setPhoneVerified(String personalNumber, boolean verified) {
        synchronized (bank) {
            people.get(personalNumber).phoneVerified = verified;
        }
    }

    /** The last code the bank texted to this phone, or null. */
    public String textedCode(String phone) {
        synchronized (bank) {
            return textedCodes.get(phone);
        }
    }

    /** The username a person registered under, or null. */
    public String username(String personalNumber) {
        synchronized (bank) {
            Person person = people.get(personalNumber);
            return person == null ? null : person.username;
        }
    }

    /** The secret word a person set or may identify with, or null. */
    public String secretWord(String personalNumber) {
        synchronized (bank) {
            return people.get(personalNumber).secretWord;
        }
    }

    /** The secret word a person may identify with. */
    public void setSecretWord(String personalNumber, String secretWord) {
        synchronized (bank) {
            people.get(personalNumber).secretWord = secretWord;
        }
    }

    /** Answers a registration path, or null for any other path (or an operation this desk never started). */
    MockResponse dispatch(String method, String path, RecordedRequest request) {
        if ("GET".equals(method) && path.equals("/api/identity/V1/helper/phone-meta-data")) {
            List<Map<String, Object>> codes = new ArrayList<>();
            for (String[] code : phoneCodes) {
                codes.add(BankServer.map("id", code[1], "country", code[0], "code", code[1], "format", "",
                        "exampleNumber", code[2], "flagEmoji", ""));
            }
            return bank.json(200, codes);
        }
        if ("POST".equals(method) && path.equals("/api/identity/V1/operation/send")) {
            Operation operation = operations.get(BankServer.text(bank.jsonBody(request).get("id")));
            return operation == null ? null : sendCode(operation);
        }
        String step;
        boolean reset;
        if (path.startsWith("/api/identity/V3/signup/")) {
            step = path.substring("/api/identity/V3/signup/".length());
            reset = false;
        } else if (path.startsWith("/api/identity/V2/reset-password/") || path.startsWith("/api/identity/V1/reset-password/")) {
            step = path.substring("/api/identity/V2/reset-password/".length());
            reset = true;
        } else {
            return null;
        }
        if ("GET".equals(method) && step.startsWith("agreement/")) {
            String[] parts = step.split("/");
            Operation operation = operations.get(parts.length == 3 ? parts[1] : "");
            if (operation == null || operation.reset != reset) {
                return bank.refusal("OPERATION_NOT_FOUND", "No such operation");
            }
            String terms = (reset ? "Password reset" : "Internet banking") + " terms for "
                    + operation.person.firstName + " " + operation.person.lastName;
            boolean pdf = parts[2].equals("pdf");
            return new MockResponse().setResponseCode(200)
                    .setHeader("Content-Type", pdf ? "application/pdf" : "text/plain; charset=utf-8")
                    .setBody(pdf ? "%PDF-1.4\n% " + terms + "\n%%EOF\n" : "<p>" + terms + "</p>");
        }
        if (!"POST".equals(method)) {
            return null;
        }
        Map<?, ?> body = bank.jsonBody(request);
        if (step.equals("find")) {
            return find(reset, body);
        }
        Operation operation = operations.get(BankServer.text(body.containsKey("id") ? body.get("id") : body.get("operationId")));
        if (operation == null || operation.reset != reset) {
            return bank.refusal("OPERATION_NOT_FOUND", "No such operation");
        }
        switch (step) {
            case "identification":
                return identify(operation, body);
            case "session-started":
                operation.biometricSession = BankServer.text(body.get("sessionId"));
                return bank.biometricSessions.containsKey(operation.biometricSession)
                        ? new MockResponse().setResponseCode(200)
                        : bank.refusal("SESSION_NOT_FOUND", "The identity check was not begun");
            case "check-biometrics":
                if (operation.biometricSession == null) {
                    return bank.refusal("NOT_IDENTIFIED", "The identity check has not finished");
                }
                operation.identified = true;
                return new MockResponse().setResponseCode(200);
            default:
                break;
        }
        if (!operation.identified) {
            return bank.refusal("NOT_IDENTIFIED", "Identify yourself first");
        }
        switch (step) {
            case "check-username":
                return usernameTaken(BankServer.text(body.get("username")))
                        ? bank.refusal("USERNAME_TAKEN", "This username is taken")
                        : new MockResponse().setResponseCode(200);
            case "details":
                return details(operation, body);
            case "setup-secret-word": {
                String word = BankServer.text(body.get("secretWord"));
                if (word.length() < 5 || !word.equals(BankServer.text(body.get("confirmSecretWord")))) {
                    return bank.refusal("INVALID_SECRET_WORD", "The secret words differ");
                }
                operation.secretWord = word;
                return new MockResponse().setResponseCode(200);
            }
            case "skip-secret-word": // a reset needs no consent: straight to the texted code
                operation.secretWord = null;
                return reset ? bank.json(200, BankServer.map("operationId", operation.id, "approveType", "SMS",
                        "requiresApprove", true)) : new MockResponse().setResponseCode(204);
            case "consent":
                boolean verifiesPhone = operation.biometricSession != null && !operation.person.phoneVerified;
                if (!Boolean.TRUE.equals(body.get("disclaimerAgreed")) && !reset
                        || verifiesPhone && !Boolean.TRUE.equals(body.get("disclaimerAgreedVerification"))
                        || operation.secretWord != null && !Boolean.TRUE.equals(body.get("disclaimerAgreedSecretWord"))) {
                    return bank.refusal("CONSENT_REQUIRED", "Agree to the terms to go on");
                }
                operation.consented = true;
                return bank.json(200, BankServer.map("operationId", operation.id,
                        "approveType", "SMS", "requiresApprove", true));
            case "approve":
                return approve(operation, body);
            default:
                return null;
        }
    }

    private boolean usernameTaken(String username) {
        return bank.users.containsKey(username) || username.isEmpty();
    }

    private MockResponse find(boolean reset, Map<?, ?> body) {
        Person person = people.get(BankServer.text(body.get("personalNumber")));
        if (person == null || !person.phone.equals(BankServer.text(body.get("phoneNumber")))) {
            return bank.refusal("PERSON_NOT_FOUND", "The bank has no customer with this ID number and phone");
        }
        if (reset && person.username == null) {
            return bank.refusal("USER_NOT_FOUND", "You are not registered yet");
        }
        Operation operation = new Operation();
        operation.person = person;
        operation.reset = reset;
        operation.id = UUID.randomUUID().toString();
        boolean alreadyRegistered = !reset && person.username != null;
        if (!alreadyRegistered) {
            operations.put(operation.id, operation);
        }
        return bank.json(200, BankServer.map("alreadyRegistered", alreadyRegistered, "operationId", operation.id,
                "username", person.username, "hasSecretWord", person.secretWord != null,
                "phoneNumberVerified", person.phoneVerified, "hasEligibleCards", person.card != null));
    }

    private MockResponse identify(Operation operation, Map<?, ?> body) {
        Person person = operation.person;
        int method = (int) BankServer.whole(body.get("identificationMethod"));
        if (method == 2) {
            return new MockResponse().setResponseCode(200); // the identity check follows
        }
        if (!person.phoneVerified) {
            return bank.refusal("PHONE_NOT_VERIFIED", "Identify yourself with the identity check");
        }
        boolean matches;
        if (method == 1) {
            matches = person.secretWord != null && person.secretWord.equals(BankServer.text(body.get("secretWord")));
        } else {
            String expiry = String.format("%02d/%02d", BankServer.whole(body.get("cardMonth")),
                    BankServer.whole(body.get("cardYear")) % 100);
            matches = person.card != null && person.card.startsWith(BankServer.text(body.get("cardPrefix")))
                    && person.card.endsWith(BankServer.text(body.get("cardSuffix"))) && person.expiry.equals(expiry)
                    && BankServer.text(body.get("cardPrefix")).length() == 6;
        }
        if (!matches) {
            return bank.refusal("IDENTIFICATION_FAILED", method == 1 ? "The secret word is wrong" : "The card details are wrong");
        }
        operation.identified = true;
        return new MockResponse().setResponseCode(200);
    }

    private MockResponse details(Operation operation, Map<?, ?> body) {
        String password = BankServer.text(body.get("password"));
        if (password.length() < 8) {
            return bank.refusal("WEAK_PASSWORD", "The password is too short");
        }
        if (operation.reset) {
            operation.username = operation.person.username;
            operation.password = password;
            return bank.json(200, BankServer.map("operationId", operation.id, "approveType", "SMS",
                    "requiresApprove", true));
        }
        String username = BankServer.text(body.get("username"));
        if (usernameTaken(username)) {
            return bank.refusal("USERNAME_TAKEN", "This username is taken");
        }
        operation.username = username;
        operation.password = password;
        return new MockResponse().setResponseCode(200);
    }

    private MockResponse sendCode(Operation operation) {
        if (operation.password == null) {
            return bank.refusal("NOT_READY", "Choose a username and password first");
        }
        operation.code = String.format("%04d", bank.random.nextInt(10_000));
        operation.validationId = UUID.randomUUID().toString();
        textedCodes.put(operation.person.phone, operation.code);
        String phone = operation.person.phone;
        return bank.json(200, BankServer.map("id", operation.id,
                "approverHandle", phone.substring(0, Math.min(4, phone.length())) + "*****" + phone.substring(phone.length() - 2),
                "sendLimit", 3, "validationId", operation.validationId));
    }

    private MockResponse approve(Operation operation, Map<?, ?> body) {
        Object validationId = body.get("validationId"); // optional; when sent, the one the code went with
        if (operation.code == null || !operation.code.equals(BankServer.text(body.get("code")))
                || validationId != null && !operation.validationId.equals(validationId)) {
            return bank.refusal("INVALID_CODE", "The code is wrong");
        }
        if (!operation.reset && !operation.consented) {
            return bank.refusal("CONSENT_REQUIRED", "Agree to the terms to go on");
        }
        Person person = operation.person;
        if (operation.reset) {
            bank.users.get(person.username).password = operation.password;
        } else {
            bank.registerUser(operation.username, operation.password, person.firstName, person.lastName);
            person.username = operation.username;
            if (operation.secretWord != null) {
                person.secretWord = operation.secretWord;
            }
            person.phoneVerified |= operation.biometricSession != null;
        }
        operations.remove(operation.id);
        return new MockResponse().setResponseCode(200);
    }
}
