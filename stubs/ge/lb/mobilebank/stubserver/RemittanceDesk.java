// Stand-in for the bank's money-transfer-system desk (api/remittance/V1/...): sending a remittance (the countries, the
// amount's limit, the providers for the currency, the receiver's name in Latin and Cyrillic letters, the registration,
// the code texted for a large one and its confirmation, which debits the account with the provider's commission, an
// amount in the remittance's currency);
// the customer's remittance templates (list, save, delete), the providers that pay out remittances (the receive list), and receiving one: the transfer code's
// check (receive), the rate between the remittance's and the account's currency (receive/exchange-rate: the bank buys
// the one and sells the other at the rates setRate gave), the credit-info consent or its refusal's agreement (page and PDF) and the payout to the customer's account (receive/confirm). Also the
// exchange rates a logged-in customer gets (api/exchange/V2/user-exchange-rates*), with the customer's own discount,
// and the rates' history (api/exchange/V2/exchange-rates/history).
package ge.lb.mobilebank.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

class RemittanceDesk {

    private final BankServer bank;

    /** Each user's templates (RemittanceTemplateModel's fields). */
    final Map<BankServer.User, List<Map<String, Object>>> templates = new HashMap<>();
    /** The money-transfer systems the bank works with (RemittanceProviderModel's fields). */
    final List<Map<String, Object>> providers = new ArrayList<>();
    int nextTemplateId = 501;
    /** Remittances sent to the bank's customers, by transfer code: provider, amount, currency, status. */
    final Map<String, Map<String, Object>> incoming = new HashMap<>();
    /** Receipts awaiting confirmation, by payment id: owner, account, the remittance. */
    final Map<String, Object[]> receipts = new HashMap<>();

    /** Countries remittances go to (RemittanceCountryModel's fields). */
    final List<Map<String, Object>> countries = new ArrayList<>();
    /** The most one remittance may send, in GEL. */
    double sendLimitGel = 10000;
    /** Remittances sent, awaiting confirmation or "Sent", by payment id: owner, account, total, model, status. */
    final Map<String, Object[]> sent = new java.util.LinkedHashMap<>();

    MockResponse send(BankServer.User user, Map<?, ?> body) {
        Map<String, Object> account = bank.ownAccount(user, body.get("accountId"));
        double amount = body.get("amount") instanceof Number ? ((Number) body.get("amount")).doubleValue() : 0;
        Map<String, Object> provider = providers.stream().filter(p -> p.get("providerId")
                .equals(DepositDesk.whole(body.get("providerId")))).findFirst().orElse(null);
        if (account == null || provider == null || countries.stream().noneMatch(c -> c.get("id")
                .equals(DepositDesk.whole(body.get("countryID"))))) {
            return bank.refusal("INVALID_REMITTANCE", "Choose your own account, a country and a provider");
        }
        if (BankServer.text(body.get("receiverFirstNameEn")).isEmpty() || BankServer.text(body.get("receiverLastNameEn")).isEmpty()) {
            return bank.refusal("INVALID_RECEIVER", "The receiver's name in Latin letters is needed");
        }
        double total = BankServer.cents(amount + (Double) provider.get("commission"));
        if (total > BankServer.available(account)) {
            return bank.refusal("InsufficientFund", "There is not enough money on " + account.get("friendlyName"));
        }
        String paymentId = java.util.UUID.randomUUID().toString();
        sent.put(paymentId, new Object[] {user, account, total, body, "Registered"});
        Object[] rate = bank.rateOf(BankServer.text(body.get("currency")));
        if (rate == null) {
            return bank.refusal("UnknownCurrency", "No rate for " + body.get("currency"));
        }
        if (amount * (Double) rate[1] < codeFromGel) {
            return bank.json(200, BankServer.map("paymentId", paymentId, "twoFactorType", "None", "validationId", null));
        }
        sendCodes.put(paymentId, "");
        return bank.json(200, BankServer.map("paymentId", paymentId, "twoFactorType", "Otp",
                "validationId", bank.awaitValidation(user.username, paymentId, "Otp", null, null)));
    }

    /** Remittances of this many GEL or more are confirmed with a texted code. */
    double codeFromGel = 1000;
    /** The code texted for each remittance that needs one, by payment id ("" until texted). */
    final Map<String, String> sendCodes = new HashMap<>();

    /** Texts a new code for the customer's remittance awaiting one (send/send-code, the body the payment id). */
    MockResponse textSendCode(BankServer.User user, String paymentId) {
        Object[] remittance = sent.get(paymentId);
        if (remittance == null || remittance[0] != user || !sendCodes.containsKey(paymentId)) {
            return bank.refusal("INVALIDOPERATION", "Operation " + paymentId + " not found");
        }
        String code = String.format("%04d", bank.random.nextInt(10000));
        sendCodes.put(paymentId, code);
        bank.textedCodes.put(user, code);
        return bank.json(200, BankServer.map("paymentId", paymentId,
                "validationId", bank.operation(user, paymentId).get(0).validationId));
    }

    /** A template saved from the recipient screen (RemittanceTemplateModel's fields); answers its id. */
    MockResponse createTemplate(BankServer.User user, Map<?, ?> body) {
        if (BankServer.text(body.get("templateName")).isEmpty() || BankServer.text(body.get("receiverFirstName")).isEmpty()) {
            return bank.refusal("INVALID_TEMPLATE", "A template needs a name and the receiver's name");
        }
        int id = nextTemplateId++;
        Map<String, Object> template = new HashMap<>();
        body.forEach((k, v) -> template.put((String) k, v));
        template.put("templateId", id);
        templates.computeIfAbsent(user, u -> new ArrayList<>()).add(template);
        return bank.json(200, BankServer.map("templateId", id));
    }

    private static final String GEORGIAN = "აბგდევზთიკლმნოპჟრსტუფქღყშჩცძწჭხჯჰ";
    private static final String[] LATIN = {"a", "b", "g", "d", "e", "v", "z", "t", "i", "k", "l", "m", "n", "o", "p",
            "zh", "r", "s", "t", "u", "p", "k", "gh", "q", "sh", "ch", "ts", "dz", "ts", "ch", "kh", "j", "h"};
    private static final String[] CYRILLIC = {"а", "б", "г", "д", "е", "в", "з", "т", "и", "к", "л", "м", "н", "о",
            "п", "ж", "р", "с", "т", "у", "п", "к", "г", "к", "ш", "ч", "ц", "дз", "ц", "ч", "х", "дж", "х"};

    /** A Georgian name spelt in Latin and Cyrillic letters (send/translate-name); other letters stay. */
    MockResponse translateName(String name) {
        StringBuilder en = new StringBuilder();
        StringBuilder ru = new StringBuilder();
        for (char c : name.toCharArray()) {
            int i = GEORGIAN.indexOf(c);
            en.append(i < 0 ? String.valueOf(c) : LATIN[i]);
            ru.append(i < 0 ? String.valueOf(c) : CYRILLIC[i]);
        }
        String latin = en.length() == 0 ? "" : Character.toUpperCase(en.charAt(0)) + en.substring(1);
        String cyrillic = ru.length() == 0 ? "" : Character.toUpperCase(ru.charAt(0)) + ru.substring(1);
        return bank.json(200, BankServer.map("nameEn", latin, "nameRu", cyrillic));
    }

    MockResponse confirmSend(BankServer.User user, Map<?, ?> body) {
        Object[] remittance = sent.get(BankServer.text(body.get("paymentId")));
        if (remittance == null || remittance[0] != user || !"Registered".equals(remittance[4])) {
            return bank.refusal("INVALIDOPERATION", "Operation " + body.get("paymentId") + " not found");
        }
        String code = sendCodes.get(BankServer.text(body.get("paymentId")));
        if (code != null && (code.isEmpty() || !code.equals(body.get("twoFactorCode")))) {
            return bank.refusal("OtpInvalid", "The code is wrong");
        }
        @SuppressWarnings("unchecked") Map<String, Object> account = (Map<String, Object>) remittance[1];
        if ((double) remittance[2] > BankServer.available(account)) {
            return bank.refusal("InsufficientFund", "There is not enough money on " + account.get("friendlyName"));
        }
        BankServer.addToBalance(account, -(double) remittance[2]);
        remittance[4] = "Sent";
        return bank.json(200, BankServer.map("status", "Success"));
    }

    /** Rates the bank gives a customer in person, by user and currency: {buy, sell}. */
    final Map<BankServer.User, Map<String, double[]>> customerRates = new HashMap<>();

    RemittanceDesk(BankServer bank) {
        this.bank = bank;
    }

    int addTemplate(BankServer.User user, String name, String firstName, String lastName) {
        int id = nextTemplateId++;
        templates.computeIfAbsent(user, u -> new ArrayList<>()).add(BankServer.map("templateId", id,
                "templateName", name, "receiverFirstName", firstName, "receiverLastName", lastName,
                "receiverMiddleName", null, "receiverFirstNameEn", firstName, "receiverLastNameEn", lastName,
                "receiverFirstNameRu", firstName, "receiverLastNameRu", lastName, "receiverPhone", null, "imageId", null));
        return id;
    }

    void addProvider(int id, String name, double commission, String... currencies) {
        providers.add(BankServer.map("providerId", id, "name", name, "imageUrl", bank.baseUrl + "images/providers/" + id + ".png",
                "commission", commission, "currencies", java.util.Arrays.asList(currencies), "isLibertyExpress", false));
    }

    void addIncoming(String code, int providerId, double amount, String currency) {
        incoming.put(code, BankServer.map("providerId", providerId, "amount", amount, "currency", currency,
                "status", "Waiting"));
    }

    /** A receipt: the code must name a waiting remittance of this provider, with its amount and currency. */
    MockResponse receive(BankServer.User user, Map<?, ?> body) {
        String code = BankServer.text(body.get("code"));
        Map<String, Object> remittance = incoming.get(code);
        if (remittance == null || !"Waiting".equals(remittance.get("status"))
                || !remittance.get("providerId").equals(DepositDesk.whole(body.get("providerId")))) {
            return bank.refusal("REMITTANCE_NOT_FOUND", "No remittance waits under the code " + code);
        }
        if (!remittance.get("amount").equals(body.get("amount")) || !remittance.get("currency").equals(body.get("currency"))) {
            return bank.refusal("INVALID_AMOUNT", "The amount or currency differs from the remittance's");
        }
        Map<String, Object> account = bank.ownAccount(user, body.get("accountId"));
        if (account == null) {
            return bank.refusal("INVALID_ACCOUNT", "Choose your own account");
        }
        Double rate = rate((String) remittance.get("currency"), (String) account.get("currency"));
        if (rate == null) {
            return bank.refusal("UnknownCurrency", "No rate for " + remittance.get("currency") + "/" + account.get("currency"));
        }
        String paymentId = java.util.UUID.randomUUID().toString();
        receipts.put(paymentId, new Object[] {user, account, remittance, rate});
        return bank.json(200, BankServer.map("paymentId", paymentId, "twoFactorType", "", "validationId", null));
    }

    /** Pays the remittance out to the account, at the bank's rates when the currencies differ. */
    @SuppressWarnings("unchecked")
    MockResponse confirmReceipt(BankServer.User user, Map<?, ?> body) {
        Object[] receipt = receipts.get(BankServer.text(body.get("paymentId")));
        if (receipt == null || receipt[0] != user) {
            return bank.refusal("INVALIDOPERATION", "Operation " + body.get("paymentId") + " not found");
        }
        receipts.remove(BankServer.text(body.get("paymentId")));
        Map<String, Object> account = (Map<String, Object>) receipt[1];
        Map<String, Object> remittance = (Map<String, Object>) receipt[2];
        remittance.put("status", "Paid");
        BankServer.addToBalance(account, BankServer.cents((Double) remittance.get("amount") * (Double) receipt[3]));
        return bank.json(200, BankServer.map("status", "Success"));
    }

    /**
     * Units of the receiver's currency the bank pays for one of the sender's (it buys the one and sells the other at
     * the rates setRate gave), or null when it has no rate for either.
     */
    Double rate(String senderCurrency, String receiverCurrency) {
        if (senderCurrency.equals(receiverCurrency)) {
            return 1.0;
        }
        Object[] bought = bank.rateOf(senderCurrency), sold = bank.rateOf(receiverCurrency);
        return bought == null || sold == null ? null : (Double) bought[1] / (Double) sold[2];
    }

    /** The rate as a logged-in customer gets it: the discount rates are the customer's own where the bank set them. */
    Map<String, Object> customerRate(BankServer.User user, String currency) {
        Map<String, Object> body = bank.rateBody(currency);
        double[] own = customerRates.getOrDefault(user, new HashMap<>()).get(currency);
        if (own != null) {
            body.put("buyRateDiscount", own[0]);
            body.put("sellRateDiscount", own[1]);
        }
        return body;
    }

    /** Past official rates, by currency: {date in seconds, rate}, oldest first. */
    final Map<String, List<double[]>> rateHistory = new HashMap<>();

    /** The asked currencies' rates between StartDate and EndDate (seconds), for the rate history chart. */
    MockResponse rateHistory(RecordedRequest request) {
        long from = Long.parseLong(request.getRequestUrl().queryParameter("StartDate"));
        long to = Long.parseLong(request.getRequestUrl().queryParameter("EndDate"));
        List<Map<String, Object>> answer = new ArrayList<>();
        for (String currency : request.getRequestUrl().queryParameterValues("Currencies")) {
            List<Map<String, Object>> points = new ArrayList<>();
            for (double[] point : rateHistory.getOrDefault(currency, new ArrayList<>())) {
                if (point[0] >= from && point[0] <= to) {
                    points.add(BankServer.map("dateTime", (long) point[0], "rate", point[1]));
                }
            }
            answer.add(BankServer.map("historyData", points, "currency", currency));
        }
        return bank.json(200, answer);
    }

    /** A logged-in customer's rates (api/exchange/V2/user-exchange-rates*): the public ones with the customer's own discount. */
    MockResponse customerRates(String rest, RecordedRequest request, BankServer.User user) {
        if (rest.isEmpty() || rest.equals("/all")) {
            List<Map<String, Object>> list = new ArrayList<>();
            List<String> asked = request.getRequestUrl().queryParameterValues("Currencies");
            for (String currency : bank.rates.keySet()) {
                if (rest.equals("/all") || asked.contains(currency)) {
                    list.add(customerRate(user, currency));
                }
            }
            return bank.json(200, list);
        }
        return bank.exchangeRates("/api/exchange/V2/exchange-rates" + rest, request);
    }

    MockResponse answer(String method, String path, RecordedRequest request, BankServer.User user) {
        if ("GET".equals(method) && path.startsWith("/api/exchange/V2/user-exchange-rates")) {
            return customerRates(path.substring("/api/exchange/V2/user-exchange-rates".length()), request, user);
        }
        if ("GET".equals(method) && path.equals("/api/remittance/V1/providers/countries")) {
            String name = request.getRequestUrl().queryParameter("name");
            List<Map<String, Object>> found = new ArrayList<>();
            countries.stream().filter(c -> name == null || ((String) c.get("name")).toLowerCase()
                    .contains(name.toLowerCase())).forEach(found::add);
            return bank.json(200, found);
        }
        if ("GET".equals(method) && path.equals("/api/remittance/V1/send/check-amount")) {
            double amount = Double.parseDouble(request.getRequestUrl().queryParameter("amount"));
            Object[] rate = bank.rateOf(BankServer.text(request.getRequestUrl().queryParameter("currency")));
            if (rate == null) {
                return bank.refusal("UnknownCurrency", "No rate for " + request.getRequestUrl().queryParameter("currency"));
            }
            double gel = amount * (Double) rate[1];
            return amount <= 0 || gel > sendLimitGel
                    ? bank.refusal("LimitExceeded", "One remittance may send up to " + sendLimitGel + " GEL")
                    : new MockResponse().setResponseCode(200);
        }
        if ("GET".equals(method) && path.equals("/api/remittance/V1/providers/send")) {
            String currency = request.getRequestUrl().queryParameter("Currency");
            List<Map<String, Object>> found = new ArrayList<>();
            providers.stream().filter(p -> ((List<?>) p.get("currencies")).contains(currency)).forEach(found::add);
            return bank.json(200, found);
        }
        if ("POST".equals(method) && path.equals("/api/remittance/V1/send")) {
            return send(user, bank.jsonBody(request));
        }
        if ("POST".equals(method) && path.equals("/api/remittance/V1/send/send-code")) {
            return textSendCode(user, bank.gson.fromJson(request.getBody().clone().readUtf8(), String.class));
        }
        if ("GET".equals(method) && path.equals("/api/remittance/V1/send/translate-name")) {
            return translateName(BankServer.text(request.getRequestUrl().queryParameter("name")));
        }
        if ("POST".equals(method) && path.equals("/api/remittance/V1/templates")) {
            return createTemplate(user, bank.jsonBody(request));
        }
        if ("POST".equals(method) && path.equals("/api/remittance/V1/send/confirm")) {
            return confirmSend(user, bank.jsonBody(request));
        }
        if ("GET".equals(method) && path.equals("/api/remittance/V1/receive/exchange-rate")) {
            String from = BankServer.text(request.getRequestUrl().queryParameter("senderCurrency"));
            String to = BankServer.text(request.getRequestUrl().queryParameter("receiverCurrency"));
            Double rate = rate(from, to);
            return rate == null ? bank.refusal("UnknownCurrency", "No rate for " + from + "/" + to)
                    : bank.json(200, BankServer.map("exchangeRate", rate));
        }
        if ("POST".equals(method) && path.equals("/api/remittance/V1/receive")) {
            return receive(user, bank.jsonBody(request));
        }
        if ("GET".equals(method) && path.startsWith("/api/remittance/V2/receive/credit-info/")) {
            // The refusal of sending the receipt's data to the credit bureau: as a page or as a PDF.
            List<String> segments = request.getRequestUrl().pathSegments();
            Object[] receipt = receipts.get(segments.get(segments.size() - 2));
            if (receipt == null || receipt[0] != user) {
                return bank.refusal("INVALIDOPERATION", "Operation not found");
            }
            @SuppressWarnings("unchecked") Map<String, Object> remittance = (Map<String, Object>) receipt[2];
            String text = "Customer's refusal on provision of the data to the Credit Information Bureau: "
                    + user.firstName + " " + user.lastName + ", remittance of " + remittance.get("amount") + " "
                    + remittance.get("currency");
            if (path.endsWith("/pdf")) {
                return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf")
                        .setBody(new okio.Buffer().write(DepositDesk.pdf(text)));
            }
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><body><p style=\"text-align: justify\">" + text + "</p></body></html>");
        }
        if ("POST".equals(method) && path.equals("/api/remittance/V2/receive/credit-info/consent")) {
            Object[] receipt = receipts.get(BankServer.text(bank.jsonBody(request).get("paymentId")));
            return receipt == null || receipt[0] != user ? bank.refusal("INVALIDOPERATION", "Operation not found")
                    : new MockResponse().setResponseCode(200);
        }
        if ("POST".equals(method) && path.equals("/api/remittance/V2/receive/confirm")) {
            return confirmReceipt(user, bank.jsonBody(request));
        }
        List<Map<String, Object>> own = templates.computeIfAbsent(user, u -> new ArrayList<>());
        if ("GET".equals(method) && path.equals("/api/remittance/V1/templates")) {
            return bank.json(200, own);
        }
        if ("DELETE".equals(method) && path.equals("/api/remittance/V1/templates")) {
            List<String> ids = request.getRequestUrl().queryParameterValues("templateIds");
            if (ids.isEmpty()) {
                return bank.refusal("INVALID_TEMPLATE", "Choose the templates to delete");
            }
            for (String id : ids) {
                if (own.stream().noneMatch(t -> String.valueOf(t.get("templateId")).equals(id))) {
                    return bank.refusal("INVALID_TEMPLATE", "Template " + id + " not found");
                }
            }
            own.removeIf(t -> ids.contains(String.valueOf(t.get("templateId"))));
            return new MockResponse().setResponseCode(200);
        }
        if ("GET".equals(method) && path.equals("/api/remittance/V1/providers/receive")) {
            return bank.json(200, providers);
        }
        return null;
    }
}
