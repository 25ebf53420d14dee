// Stand-in for the bank server's transfer templates and transfers to someone else's account
// (api/transfer/V2/templates, api/transfer/V2/to-someone and its confirm, the code texted for such a transfer at
// api/transfer/V2/two-factor/send-code). A transfer is registered against the sender's balance and the per-transfer
// limit, a receiver in this bank (SWIFT LBRTGE22) must hold an account here, and the confirmation with the texted
// code moves the money (to the receiver's account when it is in this bank). A foreign (SWIFT) transfer names its
// currency, charge type and the receiver's country too: it goes in the sender account's currency to a bank of
// SwiftDesk's directory. Transfers by the receiver's phone or
// personal number (api/transfer/V2/to-someone-by-client-info: the lookup, which shows the receiver's masked name and
// masked GEL accounts under hashes, the registration and its confirm). Budget (treasury) transfers for oneself
// (api/transfer/V2/in-budget/self and in-budget/confirm) to a treasury code the bank knows; the code's parts
// (tax beneficiary, region, tax type: three digits each) listed for building a code, its check (validate-code), and
// saving a template (POST api/transfer/V2/templates). Deleting a standing order
// (DELETE api/transfer/V2/standing-order/{id}) and renaming one (PUT standing-order/set-name). A receiver's account
// by IBAN (api/transfer/V2/to-someone/receiver): the bank it belongs to by the IBAN's bank code (this bank, or another
// one a test seeded) and the holder's name. Deleting transfer templates (DELETE api/transfer/V1/templates/range).
// Receivers by phone or personal number saved as templates (to-someone-by-client-info/template: the list, a new one
// and a changed one). Part of BankServer.
package ge.lb.mobilebank.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

class TransferDesk {

    static final String THIS_BANK_SWIFT = "LBRTGE22";

    private final BankServer bank;

    final Map<BankServer.User, List<Map<String, Object>>> templates = new HashMap<>();
    final Map<String, Transfer> transfers = new LinkedHashMap<>();
    int nextTemplateId = 1;
    double transferLimit = 10000;
    double otherBankFee = 1;

    /** A transfer to someone else: "Created" until confirmed with the code texted for it, then "Paid". */
    static class Transfer {
        BankServer.User owner;
        Map<String, Object> from, to;
        String paymentId, receiverIban, receiverName, code, validationId, status = "Created";
        String receiverSwiftCode, currency, chargeType, country;
        double amount, fee;
    }

    /** Customers found by phone number or personal number, and the accounts the lookups handed out by hash. */
    final Map<String, BankServer.User> byPhone = new HashMap<>();
    final Map<String, BankServer.User> byPersonalNumber = new HashMap<>();
    final Map<String, Map<String, Object>> accountHashes = new HashMap<>();

    /** Treasury codes the bank pays to (nine digits), with the names of their beneficiary, region and tax type. */
    final Map<String, String[]> treasuryCodes = new LinkedHashMap<>();

    /** Banks by the two letters of an IBAN's bank code: SWIFT code and name ("LB" is this bank). */
    final Map<String, String[]> banks = new HashMap<>();
    /** Holders of accounts in other banks, by IBAN. */
    final Map<String, String> otherBankHolders = new HashMap<>();

    final Map<BankServer.User, List<Map<String, Object>>> idPhoneTemplates = new HashMap<>();

    TransferDesk(BankServer bank) {
        this.bank = bank;
    }

    /** A transfer template of the user (TemplateModel's fields, transferType "Transfer"); returns its id. */
    int addTemplate(String username, String name, String iban, String receiverName, String bankName, String swift,
            String currency) {
        int id = nextTemplateId++;
        templates.computeIfAbsent(bank.users.get(username), u -> new ArrayList<>()).add(BankServer.map("id", id,
                "name", name, "receiverIban", iban, "receiverName", receiverName, "receiverBankName", bankName,
                "receiverSwiftCode", swift, "receiverCurrency", currency, "transferType", "Transfer", "subType", null,
                "description", "", "uploadImage", false));
        return id;
    }

    /** A budget template for paying the user's own taxes to this treasury code; returns its id. */
    int addBudgetTemplate(String username, String name, String treasuryCode) {
        int id = nextTemplateId++;
        templates.computeIfAbsent(bank.users.get(username), u -> new ArrayList<>()).add(BankServer.map("id", id,
                "name", name, "treasuryCode", treasuryCode, "transferType", "Budget", "subType", "Myself",
                "taxPayerName", null, "description", "", "uploadImage", false));
        return id;
    }

    /** An account in another bank: the bank (by the IBAN's bank code) and the holder the receiver check finds. */
    void addOtherBankAccount(String iban, String holder, String swift, String bankName) {
        banks.put(iban.substring(4, 6), new String[] {swift, bankName});
        otherBankHolders.put(iban, holder);
    }

    /** The SWIFT code and name of the bank that holds this IBAN, or null when it is no bank the desk knows. */
    String[] bankOf(String iban) {
        String code = iban.length() == 22 ? iban.substring(4, 6) : "";
        return code.equals("LB") ? new String[] {THIS_BANK_SWIFT, "LB"} : banks.get(code);
    }

    void setPersonalInfo(String username, String phone, String personalNumber) {
        byPhone.put(phone, bank.users.get(username));
        byPersonalNumber.put(personalNumber, bank.users.get(username));
    }

    void setServices(Map<String, Object> account, String... codes) {
        List<Object> services = new ArrayList<>();
        for (String code : codes) {
            services.add(BankServer.map("code", code, "participant", List.of(BankServer.map("subType", account.get("subType"))),
                    "allowedCurrencies", List.of(account.get("currency"))));
        }
        account.put("accountServices", services);
    }

    List<Map<String, Object>> transfers(String username) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Transfer t : transfers.values()) {
            if (t.owner == bank.users.get(username)) {
                list.add(BankServer.map("receiverIban", t.receiverIban, "receiverName", t.receiverName,
                        "amount", t.amount, "fee", t.fee, "status", t.status, "receiverSwiftCode", t.receiverSwiftCode,
                        "currency", t.currency, "chargeType", t.chargeType, "country", t.country));
            }
        }
        return list;
    }

    /** The account with this IBAN in this bank, whoever holds it, or null. */
    Map<String, Object> accountByIban(String iban) {
        for (List<Map<String, Object>> accounts : bank.userAccounts.values()) {
            for (Map<String, Object> account : accounts) {
                if (account.get("iban").equals(iban)) {
                    return account;
                }
            }
        }
        return null;
    }

    /** null: not one of these paths (or not this desk's transfer). */
    MockResponse dispatch(String method, String path, RecordedRequest request, BankServer.User user) {
        if ("GET".equals(method) && path.equals("/api/transfer/V2/templates")) {
            return bank.json(200, templates.getOrDefault(user, new ArrayList<>()));
        }
        if ("POST".equals(method) && path.equals("/api/transfer/V2/to-someone")) {
            return register(user, bank.jsonBody(request));
        }
        if ("POST".equals(method) && path.equals("/api/transfer/V2/two-factor/send-code")) {
            Transfer t = transfers.get(bank.gson.fromJson(request.getBody().clone().readUtf8(), String.class));
            if (t == null || t.owner != user) {
                return null;
            }
            t.code = String.format("%04d", bank.random.nextInt(10000));
            bank.textedCodes.put(user, t.code);
            return bank.json(200, BankServer.map("paymentId", t.paymentId, "validationId", t.validationId));
        }
        if ("PUT".equals(method) && path.equals("/api/transfer/V2/to-someone/confirm")) {
            return confirm(user, bank.jsonBody(request));
        }
        String standingOrder = "/api/transfer/V2/standing-order/";
        if ("DELETE".equals(method) && path.startsWith(standingOrder) && path.substring(standingOrder.length()).matches("\\d+")) {
            int id = Integer.parseInt(path.substring(standingOrder.length()));
            List<Map<String, Object>> orders = bank.standingOrders.getOrDefault(user, new ArrayList<>());
            if (!orders.removeIf(o -> ((Number) o.get("orderId")).intValue() == id)) {
                return bank.refusal("ORDER_NOT_FOUND", "You have no such standing order");
            }
            return new MockResponse().setResponseCode(200);
        }
        if ("PUT".equals(method) && path.equals(standingOrder + "set-name")) {
            Map<?, ?> body = bank.jsonBody(request);
            String name = BankServer.text(body.get("name"));
            for (Map<String, Object> order : bank.standingOrders.getOrDefault(user, new ArrayList<>())) {
                if (((Number) order.get("orderId")).intValue() == (int) BankServer.whole(body.get("id"))) {
                    if (name.trim().isEmpty()) {
                        return bank.refusal("INVALID_NAME", "Name the standing order");
                    }
                    order.put("name", name);
                    return new MockResponse().setResponseCode(200);
                }
            }
            return bank.refusal("ORDER_NOT_FOUND", "You have no such standing order");
        }
        if ("GET".equals(method) && path.equals("/api/transfer/V2/to-someone/receiver")) {
            String iban = BankServer.text(request.getRequestUrl().queryParameter("iban"));
            String[] holdingBank = bankOf(iban);
            boolean thisBank = holdingBank != null && THIS_BANK_SWIFT.equals(holdingBank[0]);
            Map<String, Object> account = thisBank ? accountByIban(iban) : null;
            String holder = thisBank ? (account == null ? null : (String) account.get("owner")) : otherBankHolders.get(iban);
            if (holdingBank == null || thisBank && account == null) {
                return bank.refusal("RECEIVER_NOT_FOUND", "No bank account " + iban + " was found");
            }
            return bank.json(200, BankServer.map("iban", iban,
                    "bank", BankServer.map("swiftCode", holdingBank[0], "name", holdingBank[1]),
                    "receiver", holder == null ? null : BankServer.map("name", holder, "imageId", null)));
        }
        if ("POST".equals(method) && path.equals("/api/transfer/V2/templates")) {
            return saveTemplate(user, bank.jsonBody(request));
        }
        if ("DELETE".equals(method) && path.equals("/api/transfer/V1/templates/range")) {
            List<String> ids = request.getRequestUrl().queryParameterValues("templatesId");
            List<Map<String, Object>> own = templates.getOrDefault(user, new ArrayList<>());
            if (ids.isEmpty()) {
                return bank.refusal("INVALID_TEMPLATE", "Choose the templates to delete");
            }
            for (String id : ids) {
                if (own.stream().noneMatch(t -> String.valueOf(BankServer.whole(t.get("id"))).equals(id))) {
                    return bank.refusal("TEMPLATE_NOT_FOUND", "You have no template " + id);
                }
            }
            own.removeIf(t -> ids.contains(String.valueOf(BankServer.whole(t.get("id")))));
            return new MockResponse().setResponseCode(200);
        }
        String budget = "/api/transfer/V2/in-budget/";
        okhttp3.HttpUrl url = request.getRequestUrl();
        if ("GET".equals(method) && path.equals(budget + "tax-beneficiary")) {
            return bank.json(200, codeParts(0, null, null));
        }
        if ("GET".equals(method) && path.equals(budget + "regions")) {
            return bank.json(200, codeParts(1, url.queryParameter("taxBeneficiaryId"), null));
        }
        if ("GET".equals(method) && path.equals(budget + "tax-type")) {
            return bank.json(200, codeParts(2, url.queryParameter("taxBeneficiaryId"), url.queryParameter("regionId")));
        }
        if ("GET".equals(method) && path.equals(budget + "validate-code")) {
            String[] names = treasuryCodes.get(BankServer.text(url.queryParameter("code")));
            return bank.json(200, BankServer.map("name", names == null ? "" : names[0] + ", " + names[2],
                    "code", url.queryParameter("code"), "isValid", names != null));
        }
        if ("POST".equals(method) && path.equals("/api/transfer/V2/in-budget/self")) {
            return registerBudget(user, bank.jsonBody(request));
        }
        if ("PUT".equals(method) && path.equals("/api/transfer/V2/in-budget/confirm")) {
            return confirm(user, bank.jsonBody(request));
        }
        String byClientInfo = "/api/transfer/V2/to-someone-by-client-info";
        if ("GET".equals(method) && path.equals(byClientInfo + "/template")) {
            return bank.json(200, idPhoneTemplates.getOrDefault(user, new ArrayList<>()));
        }
        if ("PUT".equals(method) && path.equals(byClientInfo + "/template")) {
            Map<?, ?> body = bank.jsonBody(request);
            String name = BankServer.text(body.get("name"));
            Map<String, Object> template = idPhoneTemplates.getOrDefault(user, new ArrayList<>()).stream()
                    .filter(t -> t.get("id").equals(body.get("id"))).findFirst().orElse(null);
            if (template == null) {
                return bank.refusal("TEMPLATE_NOT_FOUND", "You have no such template");
            }
            if (name.trim().isEmpty()) {
                return bank.refusal("INVALID_NAME", "Name the template");
            }
            template.put("name", name);
            template.put("receiverIbanMask", body.get("receiverIbanMask"));
            template.put("receiverAccountHash", body.get("receiverAccountHash"));
            return new MockResponse().setResponseCode(200);
        }
        if ("POST".equals(method) && path.equals(byClientInfo + "/template")) {
            Map<?, ?> body = bank.jsonBody(request);
            String name = BankServer.text(body.get("name"));
            Map<String, Object> account = accountHashes.get(BankServer.text(body.get("receiverAccountHash")));
            if (name.trim().isEmpty()) {
                return bank.refusal("INVALID_NAME", "Name the template");
            }
            if (account == null) {
                return bank.refusal("RECEIVER_NOT_FOUND", "Look the receiver up again");
            }
            List<Map<String, Object>> list = idPhoneTemplates.computeIfAbsent(user, u -> new ArrayList<>());
            Map<String, Object> template = BankServer.map("id", "T" + nextTemplateId++, "name", name,
                    "receiverNameMask", body.get("receiverNameMask"), "imageId", body.get("imageId"),
                    "payType", body.get("receiverPhoneNumber") != null ? "ToSomeoneByMobile" : "ToSomeoneByPin",
                    "receiverPhoneNumber", body.get("receiverPhoneNumber"),
                    "receiverPersonalNumber", body.get("receiverPersonalNumber"),
                    "receiverIbanMask", body.get("receiverIbanMask"), "receiverCurrency", body.get("receiverCurrency"),
                    "receiverAccountHash", body.get("receiverAccountHash"), "description", null,
                    "receiverPhoneCountryCode", body.get("receiverPhoneCountryCode"));
            list.add(template);
            return bank.json(200, template);
        }
        if ("GET".equals(method) && path.equals(byClientInfo)) {
            return lookUp(user, request.getRequestUrl());
        }
        if ("POST".equals(method) && path.equals(byClientInfo)) {
            return registerByClientInfo(user, bank.jsonBody(request));
        }
        if ("PUT".equals(method) && path.equals(byClientInfo + "/confirm")) {
            Map<?, ?> body = bank.jsonBody(request);
            Map<String, Object> renamed = new HashMap<>();
            renamed.put("paymentsId", body.get("paymentId"));
            renamed.put("twoFactorCode", body.get("twoFactorCode"));
            return confirm(user, renamed);
        }
        return null;
    }

    MockResponse register(BankServer.User user, Map<?, ?> body) {
        Map<String, Object> from = bank.ownAccount(user, body.get("senderAccountId"));
        double amount = body.get("senderAmount") instanceof Number ? ((Number) body.get("senderAmount")).doubleValue() : 0;
        String iban = BankServer.text(body.get("receiverIban"));
        String receiverName = BankServer.text(body.get("receiverName"));
        boolean thisBank = THIS_BANK_SWIFT.equals(body.get("receiverSwiftCode"));
        Map<String, Object> to = thisBank ? accountByIban(iban) : null;
        if (from == null) {
            return bank.refusal("INVALID_ACCOUNT", "Choose one of your accounts");
        }
        if (iban.isEmpty() || receiverName.isEmpty() || thisBank && to == null) {
            return bank.refusal("RECEIVER_NOT_FOUND", "The bank has no account " + iban);
        }
        String swift = BankServer.text(body.get("receiverSwiftCode"));
        String currency = BankServer.text(body.get("amountCurrency")); // only a foreign (SWIFT) transfer names it
        if (!currency.isEmpty() && bank.swiftDesk.foreignBanks.stream().noneMatch(b -> swift.equals(b.get("swiftCode")))) {
            return bank.refusal("BANK_NOT_FOUND", "No bank has the SWIFT code " + swift);
        }
        if (!currency.isEmpty() && !currency.equals(from.get("currency"))) {
            return bank.refusal("INVALID_CURRENCY", "A transfer in " + currency + " goes from an account in " + currency);
        }
        if (amount <= 0) {
            return bank.refusal("INVALID_AMOUNT", "The amount must be above zero");
        }
        if (amount > transferLimit) {
            return bank.refusal("LIMIT_EXCEEDED", "The amount is above the limit of " + transferLimit);
        }
        double fee = thisBank ? 0 : otherBankFee;
        if (amount + fee > BankServer.available(from)) {
            return bank.refusal("InsufficientFund", "There is not enough money on " + from.get("friendlyName"));
        }
        Transfer t = new Transfer();
        t.owner = user;
        t.from = from;
        t.to = to;
        t.paymentId = UUID.randomUUID().toString();
        t.receiverIban = iban;
        t.receiverName = receiverName;
        t.amount = amount;
        t.fee = fee;
        t.receiverSwiftCode = swift;
        t.currency = currency.isEmpty() ? (String) from.get("currency") : currency;
        t.chargeType = BankServer.text(body.get("chargeType"));
        t.country = BankServer.text(body.get("receiverBankCountry"));
        t.validationId = bank.awaitValidation(user.username, t.paymentId, "Otp", null, null);
        transfers.put(t.paymentId, t);
        return bank.json(200, BankServer.map("paymentsId", t.paymentId, "senderAccountId", from.get("id"),
                "senderIban", from.get("iban"), "senderCurrency", from.get("currency"), "senderAmount", amount,
                "senderBalance", BankServer.available(from), "receiverAccountId", to == null ? 0 : to.get("id"),
                "receiverIban", iban, "receiverName", receiverName,
                "receiverSwiftCode", BankServer.text(body.get("receiverSwiftCode")),
                "receiverBankName", BankServer.text(body.get("receiverBankName")), "intermediarySwiftCode", null,
                "intermediaryBankName", null, "description", "", "fee", fee, "senderDocumentIssuerCountry", null,
                "needSenderDocumentIssuerCountry", false, "twoFactorType", "Otp", "twoFactorCode", null,
                "validationId", t.validationId));
    }

    static String mask(String iban) {
        return iban.substring(0, 4) + "****" + iban.substring(iban.length() - 4);
    }

    /** The receiver found by phone (with its country code) or personal number: masked name and masked GEL accounts. */
    MockResponse lookUp(BankServer.User user, okhttp3.HttpUrl url) {
        String phone = url.queryParameter("ReceiverPhoneNumber");
        String personalNumber = url.queryParameter("ReceiverPersonalNumber");
        BankServer.User receiver = phone != null && !phone.isEmpty()
                ? ("+995".equals(url.queryParameter("ReceiverPhoneCountryCode")) ? byPhone.get(phone) : null)
                : byPersonalNumber.get(personalNumber);
        if (receiver == null || receiver == user) {
            return bank.refusal("USER_NOT_FOUND", "No customer of the bank has this " + (phone != null ? "phone number" : "personal number"));
        }
        List<Object> accounts = new ArrayList<>();
        for (Map<String, Object> account : bank.userAccounts.getOrDefault(receiver, new ArrayList<>())) {
            if (account.get("currency").equals(url.queryParameter("ReceiverCurrency"))) {
                String hash = bank.hex(8);
                accountHashes.put(hash, account);
                accounts.add(BankServer.map("hash", hash, "maskedIban", mask((String) account.get("iban"))));
            }
        }
        return bank.json(200, BankServer.map("errors", null, "name", receiver.firstName + " " + receiver.lastName.charAt(0) + ".",
                "imageId", null, "receiverBankName", "LB", "receiverSwiftCode", THIS_BANK_SWIFT, "accounts", accounts));
    }

    MockResponse registerByClientInfo(BankServer.User user, Map<?, ?> body) {
        Map<String, Object> from = bank.ownAccount(user, body.get("senderAccountId"));
        Map<String, Object> to = accountHashes.get(BankServer.text(body.get("receiverAccountHash")));
        double amount = body.get("senderAmount") instanceof Number ? ((Number) body.get("senderAmount")).doubleValue() : 0;
        if (from == null) {
            return bank.refusal("INVALID_ACCOUNT", "Choose one of your accounts");
        }
        if (to == null) {
            return bank.refusal("RECEIVER_NOT_FOUND", "Look the receiver up again");
        }
        if (amount <= 0) {
            return bank.refusal("INVALID_AMOUNT", "The amount must be above zero");
        }
        if (amount > transferLimit) {
            return bank.refusal("LIMIT_EXCEEDED", "The amount is above the limit of " + transferLimit);
        }
        if (amount > BankServer.available(from)) {
            return bank.refusal("InsufficientFund", "There is not enough money on " + from.get("friendlyName"));
        }
        Transfer t = new Transfer();
        t.owner = user;
        t.from = from;
        t.to = to;
        t.paymentId = UUID.randomUUID().toString();
        t.receiverIban = (String) to.get("iban");
        t.receiverName = (String) to.get("owner");
        t.amount = amount;
        t.validationId = bank.awaitValidation(user.username, t.paymentId, "Otp", null, null);
        transfers.put(t.paymentId, t);
        return bank.json(200, BankServer.map("paymentId", t.paymentId, "senderAccountId", from.get("id"),
                "senderIban", from.get("iban"), "senderBranchId", "", "senderCurrency", from.get("currency"),
                "senderAmount", amount, "senderAccountName", from.get("friendlyName"), "senderLastName", user.lastName,
                "senderFirstName", user.firstName, "senderPersonalNumber", "",
                "receiverMobilePhone", BankServer.text(body.get("receiverPhoneNumber")),
                "receiverIbanMask", mask(t.receiverIban), "receiverNameMask", t.receiverName, "receiverBankName", "LB",
                "receiverPersonalNumber", body.get("receiverPersonalNumber"), "receiverSwiftCode", THIS_BANK_SWIFT,
                "fee", 0.0, "description", BankServer.text(body.get("description")), "twoFactorType", "Otp",
                "validationId", t.validationId));
    }

    /** The distinct parts (0 beneficiary, 1 region, 2 tax type) of the known codes under the chosen earlier parts. */
    List<Object> codeParts(int part, String beneficiary, String region) {
        Map<String, Object> parts = new LinkedHashMap<>();
        for (Map.Entry<String, String[]> code : treasuryCodes.entrySet()) {
            String c = code.getKey();
            if ((beneficiary == null || c.startsWith(beneficiary)) && (region == null || c.startsWith(region, 3))) {
                String digits = c.substring(part * 3, part * 3 + 3);
                parts.putIfAbsent(digits, BankServer.map("name", code.getValue()[part], "code", digits, "isValid", true));
            }
        }
        return new ArrayList<>(parts.values());
    }

    /** A new template of the user, as the templates list returns it. */
    MockResponse saveTemplate(BankServer.User user, Map<?, ?> body) {
        String name = BankServer.text(body.get("name"));
        boolean isBudget = "Budget".equals(body.get("transferType"));
        if (name.trim().isEmpty()) {
            return bank.refusal("INVALID_NAME", "Name the template");
        }
        if (isBudget && !treasuryCodes.containsKey(BankServer.text(body.get("treasuryCode")))) {
            return bank.refusal("INVALID_TREASURY_CODE", "The treasury code " + body.get("treasuryCode") + " is unknown");
        }
        Map<String, Object> template = new LinkedHashMap<>();
        for (Map.Entry<?, ?> field : body.entrySet()) {
            template.put((String) field.getKey(), field.getValue());
        }
        template.put("id", nextTemplateId++);
        templates.computeIfAbsent(user, u -> new ArrayList<>()).add(template);
        return new MockResponse().setResponseCode(200);
    }

    MockResponse registerBudget(BankServer.User user, Map<?, ?> body) {
        Map<String, Object> from = bank.ownAccount(user, body.get("senderAccountId"));
        double amount = body.get("amount") instanceof Number ? ((Number) body.get("amount")).doubleValue() : 0;
        String code = BankServer.text(body.get("treasuryCode"));
        if (from == null) {
            return bank.refusal("INVALID_ACCOUNT", "Choose one of your accounts");
        }
        if (!treasuryCodes.containsKey(code)) {
            return bank.refusal("INVALID_TREASURY_CODE", "The treasury code " + code + " is unknown");
        }
        if (amount <= 0) {
            return bank.refusal("INVALID_AMOUNT", "The amount must be above zero");
        }
        if (amount > BankServer.available(from)) {
            return bank.refusal("InsufficientFund", "There is not enough money on " + from.get("friendlyName"));
        }
        Transfer t = new Transfer();
        t.owner = user;
        t.from = from;
        t.paymentId = UUID.randomUUID().toString();
        t.receiverIban = code;
        t.receiverName = treasuryCodes.get(code)[0];
        t.amount = amount;
        t.validationId = bank.awaitValidation(user.username, t.paymentId, "Otp", null, null);
        transfers.put(t.paymentId, t);
        return bank.json(200, BankServer.map("paymentsId", t.paymentId, "senderAccountId", from.get("id"),
                "balance", BankServer.available(from), "senderIban", from.get("iban"), "senderCurrency", from.get("currency"),
                "senderAmount", amount, "treasuryCode", code, "fee", 0.0, "taxPayerName", null, "taxPayerCode", null,
                "senderDocumentIssuerCountryCode", null, "needSenderDocumentIssuerCountry", false, "twoFactorType", "Otp",
                "description", BankServer.text(body.get("description")), "twoFactorCode", null,
                "validationId", t.validationId));
    }

    MockResponse confirm(BankServer.User user, Map<?, ?> body) {
        Transfer t = transfers.get(BankServer.text(body.get("paymentsId")));
        if (t == null || t.owner != user || !"Created".equals(t.status)) {
            return bank.refusal("INVALIDOPERATION", "No transfer awaits confirmation");
        }
        if (t.code == null || !t.code.equals(body.get("twoFactorCode"))) {
            return bank.refusal("OtpInvalid", "The code is wrong");
        }
        if (t.amount + t.fee > BankServer.available(t.from)) {
            return bank.refusal("InsufficientFund", "There is not enough money on " + t.from.get("friendlyName"));
        }
        BankServer.addToBalance(t.from, -(t.amount + t.fee));
        if (t.to != null) {
            BankServer.addToBalance(t.to, t.amount * BankServer.gelRate((String) t.from.get("currency"))
                    / BankServer.gelRate((String) t.to.get("currency")));
        }
        t.status = "Paid";
        bank.operation(user, t.paymentId).get(0).status = "approved";
        return bank.json(200, BankServer.map("paymentsId", t.paymentId, "status", "Success",
                "possibleToBeApproved", false, "twoFactorType", null));
    }
}
