// Stand-in for the bank's credit card request desk (api/account/V*/credit-card-request/...): the general terms of a
// new credit card, the revenue-service and credit-info consents (HTML), the customer check that opens a request
// with the limit the bank offers and texts a code to the customer's phone (revenue-service/otp check and resend),
// the commission tiers, the card products and their covers, the request itself (limit, payment day, design,
// delivery branch (CardsDesk's branches), cashback category (ProductsDesk's), contact person), its effective rates,
// its agreement PDFs, the security check that texts the signing code, and the confirmation under that code.
package ge.lb.mobilebank.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Answers the credit card request calls for one customer at a time, routing on the method and the
 * part of the path after "/credit-card-request/", and returns null for any path it doesn't take so
 * that another desk can. A request is created by check-user with a random id and a six-digit code
 * stored in bank.textedCodes. It is marked consented by revenue-service/otp/check, and register
 * accepts it only after that. Effective rates, the PDFs and lbsecutiry/check, which texts a
 * four-digit signing code, need a registered request, and confirm needs that signing code. Every
 * lookup by id goes through own, which ignores another customer's request. The set-up methods and
 * answer are synchronized on the desk.
 */
public final class CreditCardDesk {

    private static final String BASE = "/api/account/";

    private final BankServer bank;

    CreditCardDesk(BankServer bank) {
        this.bank = bank;
    }

    /** The limit and product the bank offers each customer: {limit, minimumLimit, productId}. */
    final Map<BankServer.User, int[]> offers = new HashMap<>();
    /** General terms: minimum and maximum amount, minimum and maximum term in months. */
    int minAmount = 300, maxAmount = 15000, minTerm = 12, maxTerm = 36;
    /** Commission tiers: {minAmount, maxAmount, fixedCommission}. */
    final List<int[]> commissions = new ArrayList<>();
    /** Card products by credit product id (CardProductsModel's fields). */
    final Map<Integer, List<Map<String, Object>>> products = new HashMap<>();
    /** Card covers by cover id: the picture's text. */
    final Map<Integer, String> covers = new HashMap<>();
    /** Yearly interest rate of the card (the effective rates follow it). */
    double annualRate = 20;

    /** A request, from the customer check on. */
    static final class Request {
        BankServer.User owner;
        int[] offer;
        String id, rsCode, signCode;
        boolean consented;
        Map<?, ?> registered;
        String status = "Checked";
    }

    final Map<String, Request> requests = new LinkedHashMap<>();

    /** The bank offers this customer a credit card of this product, up to this limit. */
    public synchronized void offer(String username, int productId, int limit, int minimumLimit) {
        offers.put(bank.users.get(username), new int[] {limit, minimumLimit, productId});
    }

    /** Monthly commission for limits from minAmount to maxAmount. */
    public synchronized void addCommission(int minAmount, int maxAmount, int fixedCommission) {
        commissions.add(new int[] {minAmount, maxAmount, fixedCommission});
    }

    /** A card the credit product may be issued as, with its covers. */
    public synchronized void addCardProduct(int productId, int cardId, String name, int... coverIds) {
        List<Integer> coverList = new ArrayList<>();
        for (int cover : coverIds) {
            coverList.add(cover);
            covers.put(cover, "cover " + cover + " of " + name);
        }
        products.computeIfAbsent(productId, p -> new ArrayList<>()).add(BankServer.map("allowNew", true,
                "cardClassName", "Gold", "cardProviderName", "Visa", "coverIds", coverList, "id", cardId,
                "iconBase64", "", "name", name));
    }

    /** The user's requests the bank holds: the registered request's fields plus status ("Registered", "Confirmed"). */
    public synchronized List<Map<String, Object>> requests(String username) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Request r : requests.values()) {
            if (r.owner == bank.users.get(username) && r.registered != null) {
                Map<String, Object> shown = new HashMap<>();
                for (Map.Entry<?, ?> e : r.registered.entrySet()) {
                    shown.put((String) e.getKey(), e.getValue());
                }
                shown.put("status", r.status);
                list.add(shown);
            }
        }
        return list;
    }

    private String textCode(BankServer.User user, int digits) {
        String code = String.format("%0" + digits + "d", bank.random.nextInt(digits == 6 ? 1000000 : 10000));
        bank.textedCodes.put(user, code);
        return code;
    }

    private Map<String, Object> agreement(Request r) {
        return BankServer.map("id", r.id, "limit", r.offer[0], "minimumLimit", r.offer[1],
                "creditCardsToRefinance", new ArrayList<>(), "otpRequire", true, "productId", r.offer[2],
                "phoneNumber", r.owner.phone, "step", r.consented ? 2 : 1);
    }

    private Request own(BankServer.User user, Object id) {
        Request r = requests.get(BankServer.text(id));
        return r != null && r.owner == user ? r : null;
    }

    private static MockResponse html(String text) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><h1>" + text + "</h1></body></html>");
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> card(int productId, long cardId) {
        for (Map<String, Object> c : products.getOrDefault(productId, new ArrayList<>())) {
            if (((Number) c.get("id")).longValue() == cardId) {
                return c;
            }
        }
        return null;
    }

    private int commission(int amount) {
        for (int[] tier : commissions) {
            if (amount >= tier[0] && amount <= tier[1]) {
                return tier[2];
            }
        }
        return 0;
    }

    /** null: not a credit card request path. */
    @SuppressWarnings("unchecked")
    synchronized MockResponse answer(String method, String path, RecordedRequest request, BankServer.User user) {
        String lower = path.toLowerCase();
        if (!lower.startsWith(BASE) || !lower.contains("/credit-card-request/") || lower.endsWith("/branches")) {
            return null;
        }
        String tail = path.substring(path.indexOf("/credit-card-request/") + "/credit-card-request/".length());
        okhttp3.HttpUrl url = request.getRequestUrl();
        int[] offer = offers.get(user);
        if ("GET".equals(method) && tail.equals("general-terms")) {
            if (offer == null) {
                return bank.refusal("Forbidden", "The bank offers you no credit card at present");
            }
            return bank.json(200, BankServer.map("minAmount", minAmount, "maxAmount", Math.min(maxAmount, offer[0]),
                    "minTerm", minTerm, "maxTerm", maxTerm));
        }
        if ("GET".equals(method) && tail.equals("revenue-service/agreement/html")) {
            return html("Consent On Granting the Authority: " + user.firstName + " " + user.lastName
                    + " lets the bank ask the Revenue Service for the income.");
        }
        if ("GET".equals(method) && tail.equals("credit-info/agreement/html")) {
            return html("Consent on Processing the Data: " + user.firstName + " " + user.lastName
                    + " lets the bank ask the credit bureau.");
        }
        if ("POST".equals(method) && tail.equals("check-user")) {
            if (offer == null) {
                return bank.refusal("Forbidden", "The bank offers you no credit card at present");
            }
            Request r = new Request();
            r.owner = user;
            r.offer = offer;
            r.id = UUID.randomUUID().toString();
            r.rsCode = textCode(user, 6);
            requests.put(r.id, r);
            return bank.json(200, agreement(r));
        }
        if ("POST".equals(method) && tail.equals("revenue-service/otp/check")) {
            Map<?, ?> body = bank.jsonBody(request);
            Request r = own(user, body.get("operationId"));
            if (r == null) {
                return bank.refusal("OPERATION_NOT_FOUND", "The request has ended; start again");
            }
            if (!BankServer.text(body.get("code")).equals(r.rsCode)) {
                return bank.refusal("OtpInvalid", "The code is wrong");
            }
            r.consented = true;
            return bank.json(200, agreement(r));
        }
        if ("POST".equals(method) && tail.equals("revenue-service/otp/resend")) {
            String id = bank.gson.fromJson(request.getBody().clone().readUtf8(), String.class);
            Request r = own(user, id);
            if (r == null) {
                return bank.refusal("OPERATION_NOT_FOUND", "The request has ended; start again");
            }
            r.rsCode = textCode(user, 6);
            Map<String, Object> model = agreement(r);
            model.remove("creditCardsToRefinance");
            model.remove("minimumLimit");
            model.remove("productId");
            return bank.json(200, model);
        }
        if ("GET".equals(method) && tail.equals("commissions")) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int[] tier : commissions) {
                list.add(BankServer.map("minAmount", tier[0], "maxAmount", tier[1], "fixedCommission", tier[2]));
            }
            return bank.json(200, list);
        }
        if ("GET".equals(method) && tail.equals("card-products")) {
            String productId = url.queryParameter("productId");
            boolean offered = offer != null && String.valueOf(offer[2]).equals(productId);
            return bank.json(200, offered ? products.getOrDefault(offer[2], new ArrayList<>()) : new ArrayList<>());
        }
        if ("GET".equals(method) && tail.equals("base64")) {
            String cover = covers.get(Integer.valueOf(url.queryParameter("coverId")));
            if (cover == null) {
                return bank.refusal("COVER_NOT_FOUND", "No such card cover");
            }
            return bank.json(200, Base64.getEncoder().encodeToString(cover.getBytes(StandardCharsets.UTF_8)));
        }
        if ("POST".equals(method) && tail.equals("register")) {
            Map<?, ?> body = bank.jsonBody(request);
            Request r = own(user, body.get("operationId"));
            if (r == null || !r.consented) {
                return bank.refusal("OPERATION_NOT_FOUND", "The request has ended; start again");
            }
            long amount = BankServer.whole(body.get("amount"));
            long day = BankServer.whole(body.get("paymentDay"));
            Map<String, Object> card = card(r.offer[2], BankServer.whole(body.get("cardDesignId")));
            if (amount < r.offer[1] || amount > r.offer[0] || day < 1 || day > 28 || card == null
                    || !((List<Integer>) card.get("coverIds")).contains((int) BankServer.whole(body.get("cardCoverId")))
                    || bank.cardsDesk.branchName(BankServer.whole(body.get("cardDeliveryBranchId"))) == null
                    || bank.productsDesk.cashbackCategory(BankServer.whole(body.get("cashbackCategoryId"))) == null
                    || BankServer.text(body.get("ensurerFirstName")).isEmpty()
                    || !BankServer.text(body.get("ensurerPhone")).matches("[57]\\d{8}")) {
                return bank.refusal("INVALID_REQUEST", "Choose the limit, the card, the branch, the cashback and the contact person");
            }
            r.registered = body;
            r.status = "Registered";
            return new MockResponse().setResponseCode(200);
        }
        if ("GET".equals(method) && tail.equals("effective-rates")) {
            Request r = own(user, url.queryParameter("operationId"));
            if (r == null || r.registered == null) {
                return bank.refusal("OPERATION_NOT_FOUND", "No such request");
            }
            // The yearly cost of the limit used in full: interest compounded monthly plus the monthly commission.
            double amount = BankServer.whole(r.registered.get("amount"));
            double fee = 12.0 * commission((int) amount) / amount;
            double std = Math.pow(1 + annualRate / 1200, 12) - 1 + fee;
            return bank.json(200, BankServer.map("effectiveRateForSTD", BankServer.cents(std * 100),
                    "effectiveRateForOVRD1", BankServer.cents((std + 0.05) * 100)));
        }
        if ("GET".equals(method) && (tail.equals("agreement-sample/pdf") || tail.startsWith("refinance-agreement-sample/pdf"))) {
            Request r = own(user, url.queryParameter("operationId"));
            if (r == null || r.registered == null) {
                return bank.refusal("OPERATION_NOT_FOUND", "No such request");
            }
            String text = "%PDF-1.4\n% Credit card " + (tail.startsWith("refinance") ? "limit terms" : "agreement") + ": "
                    + user.firstName + " " + user.lastName + ", limit " + BankServer.whole(r.registered.get("amount"))
                    + " GEL\n%%EOF\n";
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf").setBody(text);
        }
        if ("POST".equals(method) && tail.startsWith("lbsecutiry/check/")) {
            Request r = own(user, tail.substring("lbsecutiry/check/".length()));
            if (r == null || r.registered == null) {
                return bank.refusal("OPERATION_NOT_FOUND", "No such request");
            }
            if (bank.operation(user, r.id) == null) {
                bank.awaitValidation(user.username, r.id, "Otp", "None", null);
            }
            r.signCode = textCode(user, 4);
            return bank.json(200, BankServer.map("twoFactorType", "Otp",
                    "validationId", bank.operation(user, r.id).get(0).validationId));
        }
        if ("POST".equals(method) && tail.equals("confirm")) {
            Map<?, ?> body = bank.jsonBody(request);
            Request r = own(user, body.get("operationId"));
            if (r == null || r.registered == null || r.signCode == null) {
                return bank.refusal("OPERATION_NOT_FOUND", "No such request");
            }
            if (!BankServer.text(body.get("twoFactorCode")).equals(r.signCode)) {
                return bank.refusal("OtpInvalid", "The code is wrong");
            }
            r.status = "Confirmed";
            bank.operation(user, r.id).get(0).status = "approved";
            return new MockResponse().setResponseCode(200);
        }
        return null;
    }
}
