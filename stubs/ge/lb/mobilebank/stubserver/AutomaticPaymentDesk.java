// Stand-in for the bank's direct-debit set-up: the utility providers that take direct debits
// (GET api/billing/V1/utility/direct-debit/providers) and a new direct debit (POST api/billing/V1/utility/direct-debit)
// of one of the customer's utility templates, signed as the customer's approve type says (twofactor-type: "Authy"
// with a Digipass device, else a texted "Otp"; send-code opens the operation, its validation, and texts the code) (its provider and subscriber) from one of the customer's accounts, a fixed amount or the
// debt up to a maximum, from a start date with retries; stored as the direct-debit list returns it. A customer's
// direct debit is cancelled (DELETE api/billing/V1/utility/direct-debit/{id}) and renamed (PUT direct-debit/set-name).
package ge.lb.mobilebank.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class AutomaticPaymentDesk {

    private final BankServer bank;
    private int nextDirectDebitId = 1;
    /** The utility providers (BillDesk's) that take direct debits. */
    final Set<Integer> directDebitProviders = new LinkedHashSet<>();
    /** Direct debits awaiting signature, by context id: owner, approve type, validation id, texted code. */
    private final Map<String, Object[]> pending = new HashMap<>();

    AutomaticPaymentDesk(BankServer bank) {
        this.bank = bank;
    }

    /** null: not one of these paths. */
    MockResponse dispatch(String method, String path, RecordedRequest request, BankServer.User user) {
        if ("GET".equals(method) && path.equals("/api/billing/V1/utility/direct-debit/providers")) {
            List<Object> providers = new ArrayList<>();
            for (int id : directDebitProviders) {
                Object name = bank.billDesk.utilityProviders.get(id)[0];
                providers.add(BankServer.map("providerId", id, "alias", name, "name", name, "currency", "GEL",
                        "category", BankServer.map("id", 1, "name", "Utilities", "alias", "UTILITY", "imageUrl", null),
                        "imageUrl", "", "directDebitType", 1, "templateType", true, "status", "Active",
                        "amountRoundable", false, "amountChangable", true, "isMultiResult", false, "minimumValue", 0.01,
                        "maximumValue", 10000.0, "operationType", 0, "providerType", BankServer.map("id", 2, "name", "Utility"),
                        "fields", new ArrayList<>()));
            }
            return bank.json(200, providers);
        }
        if ("GET".equals(method) && path.equals("/api/billing/V1/utility/direct-debit/twofactor-type")) {
            return bank.json(200, BankServer.map("twoFactorType", bank.digipassDesk.approveType(user)));
        }
        if ("POST".equals(method) && path.equals("/api/billing/V1/utility/direct-debit/send-code")) {
            Map<?, ?> body = bank.jsonBody(request);
            String contextId = BankServer.text(body.get("contextId"));
            Object[] operation = pending.get(contextId);
            if (operation == null || operation[0] != user) {
                contextId = UUID.randomUUID().toString();
                String type = bank.digipassDesk.approveType(user);
                String validationId = bank.awaitValidation(user.username, contextId, type, null, null);
                operation = new Object[] {user, type, validationId, null};
                pending.put(contextId, operation);
                Map<String, String> details = new HashMap<>();
                details.put("Service", BankServer.text(body.get("serviceName")));
                details.put("Subscriber", BankServer.text(body.get("identifier")));
                bank.digipassDesk.requestApproval(user, contextId, validationId, "Direct debit", details);
            }
            if ("Otp".equals(operation[1])) {
                operation[3] = String.format("%04d", bank.random.nextInt(10000));
                bank.textedCodes.put(user, (String) operation[3]);
            }
            return bank.json(200, BankServer.map("contextId", contextId, "identifier", body.get("identifier"),
                    "amount", body.get("amount"), "serviceName", body.get("serviceName"), "validationId", operation[2]));
        }
        if ("POST".equals(method) && path.equals("/api/billing/V1/utility/direct-debit")) {
            return createDirectDebit(user, bank.jsonBody(request));
        }
        String one = "/api/billing/V1/utility/direct-debit/";
        if ("DELETE".equals(method) && path.startsWith(one) && path.substring(one.length()).matches("\\d+")) {
            int id = Integer.parseInt(path.substring(one.length()));
            if (!bank.directDebits.getOrDefault(user, new ArrayList<>()).removeIf(d -> ((Number) d.get("id")).intValue() == id)) {
                return bank.refusal("DIRECT_DEBIT_NOT_FOUND", "You have no such direct debit");
            }
            return new MockResponse().setResponseCode(200);
        }
        if ("PUT".equals(method) && path.equals(one + "set-name")) {
            Map<?, ?> body = bank.jsonBody(request);
            String name = BankServer.text(body.get("name"));
            for (Map<String, Object> debit : bank.directDebits.getOrDefault(user, new ArrayList<>())) {
                if (((Number) debit.get("id")).intValue() == (int) BankServer.whole(body.get("id"))) {
                    if (name.trim().isEmpty()) {
                        return bank.refusal("INVALID_NAME", "Name the direct debit");
                    }
                    debit.put("serviceName", name);
                    return new MockResponse().setResponseCode(200);
                }
            }
            return bank.refusal("DIRECT_DEBIT_NOT_FOUND", "You have no such direct debit");
        }
        return null;
    }

    MockResponse createDirectDebit(BankServer.User user, Map<?, ?> body) {
        // An operation opened by send-code is signed as its approve type says; without one ("None") none is awaited.
        String contextId = BankServer.text(body.get("contextId"));
        Object[] operation = pending.get(contextId);
        if (!contextId.isEmpty() && (operation == null || operation[0] != user)) {
            return bank.refusal("OPERATION_NOT_FOUND", "No direct debit awaits confirmation");
        }
        if (operation != null && "Otp".equals(operation[1])
                && (operation[3] == null || !operation[3].equals(body.get("twoFactorCode")))) {
            return bank.refusal("OtpInvalid", "The code is wrong");
        }
        if (operation != null && "Authy".equals(operation[1]) && !bank.digipassDesk.approved((String) operation[2])) {
            return bank.refusal("NOT_APPROVED", "The direct debit is not approved in Digipass");
        }
        Map<String, Object> account = bank.ownAccount(user, body.get("accountId"));
        if (account == null) {
            return bank.refusal("INVALID_ACCOUNT", "Choose one of your accounts");
        }
        int providerId = (int) BankServer.whole(body.get("providerId"));
        if (!directDebitProviders.contains(providerId)) {
            return bank.refusal("DIRECT_DEBIT_NOT_ALLOWED", "This provider takes no direct debits");
        }
        String identifier = BankServer.text(body.get("identifier"));
        Map<String, Object> template = null;
        for (Map<String, Object> t : bank.billDesk.utilityTemplates.getOrDefault(user, new ArrayList<>())) {
            if (((Number) t.get("providerId")).intValue() == providerId
                    && identifier.equals(((Map<?, ?>) t.get("parameters")).get("param1"))) {
                template = t;
            }
        }
        if (template == null) {
            return bank.refusal("TEMPLATE_NOT_FOUND", "You have no template for this subscriber");
        }
        double amount = body.get("amount") instanceof Number ? ((Number) body.get("amount")).doubleValue() : 0;
        if (amount <= 0) {
            return bank.refusal("INVALID_AMOUNT", "The amount must be above zero");
        }
        if (body.get("serviceStartDate") == null) {
            return bank.refusal("INVALID_START_DATE", "Choose the start date");
        }
        pending.remove(contextId);
        List<Map<String, Object>> debits = bank.directDebits.computeIfAbsent(user, u -> new ArrayList<>());
        int id = nextDirectDebitId++;
        debits.add(BankServer.map("id", id, "serviceName", BankServer.text(body.get("serviceName")), "busketId", id,
                "familyCodeId", 0, "providerId", providerId, "providerName", template.get("providerName"),
                "providerImageUrl", template.get("providerImageUrl"), "paymentType", BankServer.text(body.get("paymentType")),
                "amount", amount, "paymentDay", BankServer.whole(body.get("paymentDay")), "status", "Active",
                "retryPeriod", BankServer.whole(body.get("retryPeriod")), "operationType", "DIRECT_DEBET",
                "serviceStartDate", BankServer.whole(body.get("serviceStartDate")),
                "serviceEndDate", body.get("serviceEndDate") == null ? null : BankServer.whole(body.get("serviceEndDate")),
                "mfo", "", "account", account.get("iban"), "parameters", BankServer.map("param1", identifier),
                "lastTryDate", null, "lastTryComment", null, "lastTryAmount", 0, "nextTryDate",
                BankServer.whole(body.get("serviceStartDate")), "lastTryStatusId", null, "identifier", identifier,
                "parameter2", null, "parameter3", null));
        return bank.json(200, BankServer.map("basketProviderId", id, "isSucceeded", true, "errorMessage", ""));
    }
}
