// Stand-in for the bank's card desk, beyond what BankServer answers: the card-to-card (P2P) cards' management
// (block a card of this bank, delete another bank's card, mark the favourite, rename:
// api/account/V2/account/card/{cardId}/block for P2P cards, api/account/V2/p2p/card, .../favorite, .../friendly-name);
// adding a card: the limit check, an order (ordinary or temporary) whose card number is typed on the bank's card page
// (the page's processing stands in here: enterCardOnPage), the card of the order, the banks and the card's bank;
// PAN templates (api/transfer/V2/p2p/tempalte: list, add, edit, delete) and a transfer to a card number
// (api/transfer/V2/p2p/by-pan, its confirm; its code is texted as for the own-card transfer).
// A card's PIN reset with the code texted for it (api/account/V2/account/reset-pin; the code from BankServer's
// account/send-two-factor, type 0) and closing a digital card (api/account/V2/digital-card/close-card/{cardId}).
// A card's risk limits (the categories of operations allowed inside and outside the country): the code texted for a
// change (api/account/V2/debit/sendTwoFactor) and the change (api/account/V2/debit/changeRiskCategory).
// Digital cards: the products on offer, a cover's picture (api/account/V2/digital-card/products, .../base64) and an
// order (api/account/V2/digital-card/create), at most so many digital cards per customer.
// Google Pay push provisioning: a card's provisional data (the opaque payment card for the wallet) given with the
// code texted for it (api/account/V2/google-pay/card/{cardId}/provisional-data; the code from account/send-two-factor,
// type 2).
// Ordering or renewing a debit card: the products a customer may order, whether a card may be renewed and with which
// product, the products' covers, the delivery branches by city, the agreement (PDF), the registration, its texted code
// (lbsecutiry/check) and its confirm (api/account/V3/debit-card-request/* and debit-card-renewal/*,
// credit-card-request/branches).
// Every answer is made from the request and the cards, orders and templates the server holds for the user.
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

class CardsDesk {

    private final BankServer bank;

    /** A card order: whose, temporary or not, the card number typed on the card page (null: none yet). */
    static class CardOrder {
        BankServer.User owner;
        boolean temporary;
        String sessionId, pan;
        Map<String, Object> card;
    }

    final Map<Long, CardOrder> orders = new HashMap<>();
    long nextOrderId = 1001;
    /** Banks a card of another bank may belong to, by id. */
    final Map<Long, String> banks = new LinkedHashMap<>();
    /** The most cards of other banks a user may add. */
    int otherBankCardLimit = 5;
    final Map<BankServer.User, List<Map<String, Object>>> templates = new HashMap<>();
    long nextTemplateId = 1;
    double panLimit = 500;

    CardsDesk(BankServer bank) {
        this.bank = bank;
    }

    /** Luhn's check of a card number's digits. */
    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return digits.length() >= 13 && sum % 10 == 0;
    }

    /**
     * The bank's card page at this address (its lbdata names the order) takes the card number the customer types;
     * returns the address the page goes to when done (another host: the app's cue to fetch the card).
     */
    String enterCardOnPage(String pageUrl, String typed) {
        okhttp3.HttpUrl url = okhttp3.HttpUrl.get(pageUrl);
        String data = new String(Base64.getMimeDecoder().decode(url.queryParameter("lbdata")), StandardCharsets.UTF_8);
        long orderId = Long.parseLong(data.replaceAll(".*orderId=(\\d+).*", "$1"));
        CardOrder order = orders.get(orderId);
        String digits = typed.replace(" ", "");
        boolean valid = digits.matches("\\d+") && luhn(digits);
        if (order != null && valid) {
            order.pan = digits;
        }
        // The page's own end address (on a host of its own, never loaded: the app stops at another host).
        return "https://card-page.invalid/" + (valid ? "done" : "refused") + "?orderId=" + orderId;
    }

    List<Map<String, Object>> p2pCards(BankServer.User user) {
        return bank.p2pCards.computeIfAbsent(user, u -> new ArrayList<>());
    }

    Map<String, Object> p2pCardById(BankServer.User user, long id) {
        for (Map<String, Object> card : p2pCards(user)) {
            if (((Number) card.get("id")).longValue() == id) {
                return card;
            }
        }
        return null;
    }

    /** Another bank's card registered for card-to-card transfers (no account here); returns its id in the list. */
    long addOtherBankCard(BankServer.User user, String cardId, String mask, String bankName) {
        List<Map<String, Object>> cards = p2pCards(user);
        long id = cards.size() + 1;
        cards.add(BankServer.map("id", id, "cardId", cardId, "name", "MasterCard", "brand", "MC", "type", "DEBIT",
                "maskedPan", "5100********" + mask, "mask", "**" + mask, "subName", bankName,
                "subNameWithMask", bankName + " **" + mask, "friendlyName", null, "cardHolderName", null,
                "expirationDate", null, "status", "Active", "statusText", "Active",
                "imageUrl", bank.baseUrl + "images/cards/mc.png", "active", true,
                "favorite", false, "lbCard", false, "needToReplace", false, "isAdditonal", false,
                "isClosingInitialized", false, "isUnlimitedRestriction", false, "canHaveGooglePay", false,
                "bankId", null, "bankName", bankName, "account", null));
        return id;
    }

    Map<String, Object> orderedCard(CardOrder order) {
        if (order.card == null) {
            String mask = order.pan.substring(order.pan.length() - 4);
            boolean ours = order.pan.startsWith("4000");
            order.card = BankServer.map("id", order.temporary ? 9000 + orders.size() : p2pCards(order.owner).size() + 1,
                    "cardId", (order.temporary ? "T-" : "X-") + UUID.randomUUID().toString().substring(0, 8),
                    "name", "Card", "brand", order.pan.startsWith("4") ? "VISA" : "MC", "type", "DEBIT",
                    "maskedPan", order.pan.substring(0, 6) + "******" + mask, "mask", "**" + mask, "subName", "Card",
                    "subNameWithMask", "Card **" + mask, "friendlyName", null, "cardHolderName", null,
                    "expirationDate", null, "status", "Active", "statusText", "Active",
                    "imageUrl", bank.baseUrl + "images/cards/" + (order.pan.startsWith("4") ? "visa" : "mc") + ".png", "active", true,
                    "favorite", false, "lbCard", false, "needToReplace", false, "isAdditonal", false,
                    "isClosingInitialized", false, "isUnlimitedRestriction", false, "canHaveGooglePay", false,
                    "bankId", ours ? 1L : null, "bankName", ours ? "This bank" : null, "account", null);
            if (!order.temporary) {
                p2pCards(order.owner).add(order.card);
            }
        }
        return order.card;
    }

    /** A PAN template the user saved earlier, for a card number of another bank. */
    Map<String, Object> addTemplate(BankServer.User user, String pan, String name, String receiver) {
        Map<String, Object> t = BankServer.map("brand", "VISA", "cardId", "T-" + UUID.randomUUID().toString().substring(0, 8),
                "description", null, "id", nextTemplateId++, "imageId", null, "name", name, "pan", pan,
                "receiver", receiver, "service", "P2P_TRANSFER_BY_PAN", "type", "PAN");
        templates.computeIfAbsent(user, u -> new ArrayList<>()).add(t);
        return t;
    }

    /** null: not one of the desk's paths (or, for a block, not a P2P card: an account card's block is BankServer's). */
    MockResponse answer(String method, String path, RecordedRequest request, BankServer.User user) {
        if ("PUT".equals(method) && path.startsWith("/api/account/V2/account/card/") && path.endsWith("/block")) {
            Map<String, Object> card = bank.p2pCard(user, request.getRequestUrl().pathSegments().get(5));
            if (card == null) {
                return null;
            }
            if (!Boolean.TRUE.equals(card.get("lbCard")) || !Boolean.TRUE.equals(card.get("active"))) {
                return bank.refusal("CARD_NOT_BLOCKABLE", "The card cannot be blocked");
            }
            card.put("active", false);
            card.put("status", "Blocked");
            card.put("statusText", "Blocked");
            return new MockResponse().setResponseCode(200);
        }
        if ("DELETE".equals(method) && path.equals("/api/account/V2/p2p/card")) {
            Map<String, Object> card = p2pCardById(user, BankServer.whole(bank.jsonBody(request).get("id")));
            if (card == null || Boolean.TRUE.equals(card.get("lbCard"))) {
                return bank.refusal("CARD_NOT_FOUND", "Only another bank's card can be removed");
            }
            p2pCards(user).remove(card);
            return new MockResponse().setResponseCode(200);
        }
        if ("PUT".equals(method) && path.equals("/api/account/V2/p2p/card/favorite")) {
            Map<String, Object> card = p2pCardById(user, BankServer.whole(bank.jsonBody(request).get("id")));
            if (card == null) {
                return bank.refusal("CARD_NOT_FOUND", "No such card");
            }
            boolean favourite = !Boolean.TRUE.equals(card.get("favorite")); // the same call sets and unsets it
            for (Map<String, Object> other : p2pCards(user)) {
                other.put("favorite", false);
            }
            card.put("favorite", favourite);
            return new MockResponse().setResponseCode(200);
        }
        if ("PUT".equals(method) && path.equals("/api/account/V2/p2p/card/friendly-name")) {
            Map<?, ?> body = bank.jsonBody(request);
            Map<String, Object> card = p2pCardById(user, BankServer.whole(body.get("id")));
            String name = BankServer.text(body.get("friendlyName")).trim();
            if (card == null || name.isEmpty()) {
                return bank.refusal("INVALID_NAME", "Enter the card's name");
            }
            card.put("friendlyName", name);
            return new MockResponse().setResponseCode(200);
        }
        MockResponse more = pinAndDigitalCard(method, path, request, user);
        if (more == null) {
            more = riskLimits(method, path, request, user);
        }
        if (more == null) {
            more = digitalCards(method, path, request, user);
        }
        if (more == null) {
            more = googlePay(method, path, request, user);
        }
        if (more == null) {
            more = debitCardRenewal(method, path, request, user);
        }
        return more != null ? more : cardOrdersAndTemplates(method, path, request, user);
    }

    /** PIN resets done, by card id. */
    final Map<String, Integer> pinResets = new HashMap<>();

    MockResponse pinAndDigitalCard(String method, String path, RecordedRequest request, BankServer.User user) {
        if ("PUT".equals(method) && path.equals("/api/account/V2/account/reset-pin")) {
            Map<?, ?> body = bank.jsonBody(request);
            Object[] session = bank.cardSessions.get(BankServer.text(body.get("sessionId")));
            String cardId = BankServer.text(body.get("cardId"));
            if (session == null || session[0] != user || ((Number) session[1]).intValue() != 0
                    || (bank.userCard(user, cardId) == null && bank.p2pCard(user, cardId) == null)) {
                return bank.refusal("SESSION_NOT_FOUND", "No PIN reset awaits confirmation");
            }
            if (!BankServer.text(body.get("otp")).equals(session[2])) {
                return bank.refusal("OtpNotValidate", "The code is wrong");
            }
            bank.cardSessions.remove(BankServer.text(body.get("sessionId")));
            pinResets.merge(cardId, 1, Integer::sum);
            return new MockResponse().setResponseCode(200);
        }
        if ("POST".equals(method) && path.startsWith("/api/account/V2/digital-card/close-card/")) {
            List<String> segments = request.getRequestUrl().pathSegments();
            Map<String, Object> card = bank.userCard(user, segments.get(segments.size() - 1));
            if (card == null || !Boolean.TRUE.equals(card.get("isDigital")) || "Closed".equals(card.get("statusText"))) {
                return bank.refusal("CARD_NOT_CLOSABLE", "The digital card is already closed");
            }
            card.put("active", false);
            card.put("status", "3");
            card.put("statusText", "Closed");
            return new MockResponse().setResponseCode(200);
        }
        return null;
    }

    /** Risk-limit changes awaiting their texted code, by session id: owner, code. */
    final Map<String, Object[]> riskSessions = new HashMap<>();

    /** The card's risk categories the customer may change: each {id, comment, inside, outside} allowed both ways. */
    void setRiskCategories(BankServer.User user, String cardId, Object[]... categories) {
        Map<String, Object> card = bank.userCard(user, cardId);
        List<Map<String, Object>> types = new ArrayList<>();
        for (Object[] c : categories) {
            types.add(BankServer.map("comment", c[1], "insideCountry", c[2], "outsideCountry", c[3],
                    "outsideCountryChangeIsAllowed", true, "insideCountryChangeIsAllowed", true, "riskCategoryTypeId", c[0],
                    "outsideCountryUnblockMessage", null, "insideCountryUnblockMessage", null));
        }
        card.put("canChangeRiskLevel", true);
        card.put("currentRiskCategory", BankServer.map("id", "1", "name", null, "riskCategoryTypes", types));
    }

    @SuppressWarnings("unchecked")
    MockResponse riskLimits(String method, String path, RecordedRequest request, BankServer.User user) {
        if ("POST".equals(method) && path.equals("/api/account/V2/debit/sendTwoFactor")) {
            String sessionId = BankServer.text(bank.jsonBody(request).get("sessionId"));
            Object[] session = riskSessions.get(sessionId);
            if (session == null || session[0] != user) {
                sessionId = UUID.randomUUID().toString();
                session = new Object[] {user, null};
                riskSessions.put(sessionId, session);
                bank.awaitValidation(user.username, sessionId, "Otp", "None", null);
            }
            session[1] = String.format("%04d", bank.random.nextInt(10000));
            bank.textedCodes.put(user, (String) session[1]);
            return bank.json(200, BankServer.map("sessionId", sessionId, "twoFactorType", "Otp",
                    "validationId", bank.operation(user, sessionId).get(0).validationId));
        }
        if ("POST".equals(method) && path.equals("/api/account/V2/debit/changeRiskCategory")) {
            Map<?, ?> body = bank.jsonBody(request);
            Object[] session = riskSessions.get(BankServer.text(body.get("sessionId")));
            Map<String, Object> card = bank.userCard(user, BankServer.text(body.get("cardId")));
            if (session == null || session[0] != user || card == null || card.get("currentRiskCategory") == null) {
                return bank.refusal("SESSION_NOT_FOUND", "No change awaits confirmation");
            }
            if (!BankServer.text(body.get("otp")).equals(session[1])) {
                return bank.refusal("OtpNotValidate", "The code is wrong");
            }
            riskSessions.remove(BankServer.text(body.get("sessionId")));
            List<Map<String, Object>> types =
                    (List<Map<String, Object>>) ((Map<String, Object>) card.get("currentRiskCategory")).get("riskCategoryTypes");
            for (Object o : (List<?>) body.get("selectedCategory")) {
                Map<?, ?> chosen = (Map<?, ?>) o;
                for (Map<String, Object> type : types) {
                    if (BankServer.whole(type.get("riskCategoryTypeId")) == BankServer.whole(chosen.get("riskCategoryTypeId"))) {
                        type.put("insideCountry", chosen.get("insideCountry"));
                        type.put("outsideCountry", chosen.get("outsideCountry"));
                    }
                }
            }
            return new MockResponse().setResponseCode(200);
        }
        return null;
    }

    /** Digital card products on offer (PriteRixProductModel's fields), and each cover's picture. */
    final List<Map<String, Object>> digitalProducts = new ArrayList<>();
    final Map<Integer, String> covers = new HashMap<>();
    final Map<BankServer.User, List<Map<String, Object>>> digitalOrders = new HashMap<>();
    int digitalCardsPerCustomer = 1;

    void addDigitalProduct(int id, String provider, String cardClass, double limit, double fee, int... coverIds) {
        List<Integer> coverList = new ArrayList<>();
        for (int cover : coverIds) {
            coverList.add(cover);
            covers.put(cover, Base64.getEncoder().encodeToString(("cover " + cover + " of " + provider + " " + cardClass)
                    .getBytes(StandardCharsets.UTF_8)));
        }
        digitalProducts.add(BankServer.map("allowNew", true, "baseCardExpiryInMonths", 36, "cardClassNameGeo", cardClass,
                "cardClassNameLat", cardClass, "cardProviderNameGeo", provider, "cardProviderNameLat", provider,
                "coverIds", coverList, "dependencies", new ArrayList<>(),
                "fees", List.of(BankServer.map("amount", fee, "currency", "GEL", "feeTypeNameGeo", "Annual fee",
                        "feeTypeNameLat", "Annual fee", "isMain", true)),
                "id", id, "limits", List.of(BankServer.map("limitAmount", limit, "limitCurrency", "GEL",
                        "typeNameGeo", "Daily limit", "typeNameLat", "Daily limit", "isMain", true)),
                "digitalCardsMaxCountPerAccount", digitalCardsPerCustomer, "restrictedAccounts", new ArrayList<>()));
    }

    MockResponse digitalCards(String method, String path, RecordedRequest request, BankServer.User user) {
        if ("GET".equals(method) && path.equals("/api/account/V2/digital-card/products")) {
            return bank.json(200, digitalProducts);
        }
        if ("GET".equals(method) && path.equals("/api/account/V2/digital-card/base64")) {
            String cover = covers.get(Integer.valueOf(request.getRequestUrl().queryParameter("coverId")));
            return cover == null ? bank.refusal("COVER_NOT_FOUND", "No such card design") : bank.json(200, cover);
        }
        if ("POST".equals(method) && path.equals("/api/account/V2/digital-card/create")) {
            Map<?, ?> body = bank.jsonBody(request);
            Map<String, Object> product = null;
            for (Map<String, Object> p : digitalProducts) {
                if (((Number) p.get("id")).longValue() == BankServer.whole(body.get("productId"))
                        && ((List<?>) p.get("coverIds")).contains((int) BankServer.whole(body.get("coverId")))) {
                    product = p;
                }
            }
            List<Map<String, Object>> mine = digitalOrders.computeIfAbsent(user, u -> new ArrayList<>());
            if (product == null) {
                return bank.refusal("PRODUCT_NOT_FOUND", "No such digital card");
            }
            if (mine.size() >= digitalCardsPerCustomer) {
                return bank.refusal("MaxCountReached", "You already have " + mine.size() + " digital card");
            }
            mine.add(BankServer.map("productId", product.get("id"), "coverId", BankServer.whole(body.get("coverId")),
                    "iban", body.get("iban"), "card", product.get("cardProviderNameLat") + " " + product.get("cardClassNameLat")));
            return new MockResponse().setResponseCode(200);
        }
        return null;
    }

    /** The opaque payment cards handed out, oldest first: cardId, walletAccountId, deviceId, key. */
    final List<Map<String, Object>> provisioned = new ArrayList<>();

    MockResponse googlePay(String method, String path, RecordedRequest request, BankServer.User user) {
        if (!("POST".equals(method) && path.startsWith("/api/account/V2/google-pay/card/") && path.endsWith("/provisional-data"))) {
            return null;
        }
        Map<?, ?> body = bank.jsonBody(request);
        String cardId = request.getRequestUrl().pathSegments().get(5);
        Map<String, Object> card = bank.userCard(user, cardId);
        Object[] session = bank.cardSessions.get(BankServer.text(body.get("sessionId")));
        if (card == null || session == null || session[0] != user || ((Number) session[1]).intValue() != 2) {
            return bank.refusal("SESSION_NOT_FOUND", "No Google Pay request awaits confirmation");
        }
        if (!BankServer.text(body.get("otpCode")).equals(session[2])) {
            return bank.refusal("OtpInvalid", "The code is wrong");
        }
        bank.cardSessions.remove(BankServer.text(body.get("sessionId")));
        String key = Base64.getEncoder().encodeToString(("OPC|" + cardId + "|" + card.get("maskedPan") + "|"
                + body.get("walletAccountId") + "|" + body.get("deviceId")).getBytes(StandardCharsets.UTF_8));
        provisioned.add(BankServer.map("cardId", cardId, "walletAccountId", body.get("walletAccountId"),
                "deviceId", body.get("deviceId"), "key", key));
        return bank.json(200, BankServer.map("key", key));
    }

    /** The debit card product a renewal gives (Product's fields), null: no renewal offered. */
    Map<String, Object> renewalProduct;
    /** Delivery branches by city: cityId → {cityId, cityName, branches}. */
    final Map<Long, Map<String, Object>> cities = new LinkedHashMap<>();
    /** The debit card product a new card may be ordered as, on a new account (Product's fields). */
    Map<String, Object> orderProduct;
    /**
     * Debit card orders and renewals by request id: owner, request body, texted code, status ("Registered",
     * "Confirmed"), kind ("request": an order, "renewal").
     */
    final Map<String, Object[]> renewals = new LinkedHashMap<>();

    void offerDebitCard(int productId, String name, int... coverIds) {
        offerRenewal(productId, name, coverIds);
        orderProduct = renewalProduct;
        renewalProduct = null;
    }

    void offerRenewal(int productId, String name, int... coverIds) {
        List<Integer> coverList = new ArrayList<>();
        for (int cover : coverIds) {
            coverList.add(cover);
            covers.put(cover, Base64.getEncoder().encodeToString(("cover " + cover + " of " + name).getBytes(StandardCharsets.UTF_8)));
        }
        renewalProduct = BankServer.map("cardType", name, "coverIds", coverList, "id", productId, "name", name,
                "nameLat", name, "periodicalCommission", null, "pinReceiveType", "SMS", "price", null,
                "spentDailyLimit", 5000.0, "withdrawalDailyLimit", 2000.0, "withdrawalLimit", 20, "cardExpiryInYears", 3);
    }

    @SuppressWarnings("unchecked")
    void addBranch(long cityId, String cityName, int branchId, String branchName) {
        Map<String, Object> city = cities.computeIfAbsent(cityId, id -> BankServer.map("cityId", id, "cityName", cityName,
                "branches", new ArrayList<>()));
        ((List<Object>) city.get("branches")).add(BankServer.map("id", branchId, "name", branchName, "canChoose", true));
    }

    @SuppressWarnings("unchecked")
    String branchName(long branchId) {
        for (Map<String, Object> city : cities.values()) {
            for (Map<String, Object> b : (List<Map<String, Object>>) city.get("branches")) {
                if (((Number) b.get("id")).longValue() == branchId) {
                    return (String) b.get("name");
                }
            }
        }
        return null;
    }

    /** The most active cards one customer may hold. */
    int maxActiveCards = 10;

    @SuppressWarnings("unchecked")
    MockResponse debitCardRenewal(String method, String path, RecordedRequest request, BankServer.User user) {
        okhttp3.HttpUrl url = request.getRequestUrl();
        if ("GET".equals(method) && path.equals("/api/account/V3/debit-card-renewal/is-renewal-allowed")) {
            Map<String, Object> card = bank.userCard(user, url.queryParameter("cardId"));
            if (card == null) {
                return bank.refusal("CARD_NOT_FOUND", "No such card");
            }
            boolean allowed = renewalProduct != null && Boolean.TRUE.equals(card.get("active"));
            // Beyond the most active cards a customer may hold, as many of the others must close with the renewal.
            List<String> others = new ArrayList<>();
            for (Map<String, Object> account : bank.userAccounts.getOrDefault(user, new ArrayList<>())) {
                for (Map<String, Object> c : (List<Map<String, Object>>) account.get("cards")) {
                    if (Boolean.TRUE.equals(c.get("active")) && c != card) {
                        others.add((String) c.get("id"));
                    }
                }
            }
            int toClose = Math.max(0, others.size() + 1 - maxActiveCards);
            return bank.json(200, BankServer.map("newCardProduct", renewalProduct,
                    "availableCardsToClose", toClose > 0 ? others : new ArrayList<>(), "numberOfCardsToClose", toClose,
                    "isRenewalAllowed", allowed));
        }
        if ("GET".equals(method) && path.equals("/api/account/V3/debit-card-request/base64-list")) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : url.queryParameterValues("coverIds")) {
                if (covers.containsKey(Integer.valueOf(id))) {
                    list.add(BankServer.map("id", Integer.valueOf(id), "cover", covers.get(Integer.valueOf(id))));
                }
            }
            return bank.json(200, list);
        }
        if ("GET".equals(method) && path.equals("/api/account/V2/credit-card-request/branches")) {
            return bank.json(200, new ArrayList<>(cities.values()));
        }
        if ("GET".equals(method) && path.equals("/api/account/V3/debit-card-request/get-allowed-products")) {
            if (orderProduct == null) {
                return bank.refusal("NewCardNotAllowed", "No debit card can be ordered");
            }
            return bank.json(200, BankServer.map("packageProducts", null, "payrollProducts", new ArrayList<>(),
                    "newAccountProducts", List.of(orderProduct)));
        }
        if ("GET".equals(method) && (path.equals("/api/account/V3/debit-card-renewal/agreement/pdf")
                || path.equals("/api/account/V3/debit-card-renewal/agreement-for-closing-cards/pdf")
                || path.equals("/api/account/V3/debit-card-request/agreement/pdf"))) {
            boolean renewal = path.contains("renewal");
            Map<String, Object> product = renewal ? renewalProduct : orderProduct;
            String text = "%PDF-1.4\n% Debit card " + (renewal ? "renewal" : "order")
                    + (path.contains("closing-cards") ? " (closing cards)" : "") + " agreement: " + user.firstName + " "
                    + user.lastName + ", " + (product == null ? "" : product.get("name")) + "\n%%EOF\n";
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf").setBody(text);
        }
        if ("POST".equals(method) && path.equals("/api/account/V3/debit-card-request/register")) {
            Map<?, ?> body = bank.jsonBody(request);
            if (orderProduct == null || !Boolean.TRUE.equals(body.get("createNewAccount")) || BankServer.whole(body.get("cardProductId")) != ((Number) orderProduct.get("id")).longValue()
                    || branchName(BankServer.whole(body.get("cardDeliveryBranchId"))) == null
                    || BankServer.text(body.get("nameOnCard")).trim().isEmpty()) {
                return bank.refusal("INVALID_ORDER", "Choose the card, the branch and the name on the card");
            }
            String requestId = UUID.randomUUID().toString();
            renewals.put(requestId, new Object[] {user, body, null, "Registered", "request"});
            return bank.json(200, BankServer.map("requestId", requestId, "twoFactorType", "Otp", "approveTypes", List.of("Otp")));
        }
        if ("POST".equals(method) && path.equals("/api/account/V3/debit-card-renewal/register")) {
            Map<?, ?> body = bank.jsonBody(request);
            Map<String, Object> card = bank.userCard(user, BankServer.text(body.get("renewCardId")));
            if (card == null || renewalProduct == null
                    || BankServer.whole(body.get("cardProductId")) != ((Number) renewalProduct.get("id")).longValue()
                    || branchName(BankServer.whole(body.get("cardDeliveryBranchId"))) == null
                    || BankServer.text(body.get("nameOnCard")).trim().isEmpty()) {
                return bank.refusal("INVALID_RENEWAL", "Choose the card, the branch and the name on the card");
            }
            String requestId = UUID.randomUUID().toString();
            renewals.put(requestId, new Object[] {user, body, null, "Registered", "renewal"});
            return bank.json(200, BankServer.map("requestId", requestId, "twoFactorType", "Otp", "approveTypes", List.of("Otp")));
        }
        if ("POST".equals(method) && (path.startsWith("/api/account/V3/debit-card-renewal/lbsecutiry/check/")
                || path.startsWith("/api/account/V3/debit-card-request/lbsecutiry/check/"))) {
            String requestId = url.pathSegments().get(url.pathSize() - 1);
            Object[] renewal = renewals.get(requestId);
            if (renewal == null || renewal[0] != user || !path.contains("/debit-card-" + renewal[4] + "/")) {
                return bank.refusal("InvalidArguments", "No renewal awaits confirmation");
            }
            renewal[2] = String.format("%04d", bank.random.nextInt(10000));
            bank.textedCodes.put(user, (String) renewal[2]);
            if (bank.operation(user, requestId) == null) {
                bank.awaitValidation(user.username, requestId, "Otp", "None", null);
            }
            return bank.json(200, BankServer.map("twoFactorType", "Otp", "validationId",
                    bank.operation(user, requestId).get(0).validationId));
        }
        if ("POST".equals(method) && (path.equals("/api/account/V3/debit-card-renewal/confirm")
                || path.equals("/api/account/V3/debit-card-request/confirm"))) {
            Map<?, ?> body = bank.jsonBody(request);
            Object[] renewal = renewals.get(BankServer.text(body.get("requestId")));
            if (renewal == null || renewal[0] != user || !"Registered".equals(renewal[3]) || !path.contains("/debit-card-" + renewal[4] + "/")) {
                return bank.refusal("REQUEST_NOT_FOUND", "No renewal awaits confirmation");
            }
            if (!BankServer.text(body.get("twoFactorCode")).equals(renewal[2])) {
                return bank.refusal("OtpInvalid", "The code is wrong");
            }
            renewal[3] = "Confirmed";
            Object closing = ((Map<?, ?>) renewal[1]).get("cardsToClose");
            for (Object id : closing instanceof List ? (List<?>) closing : new ArrayList<>()) {
                Map<String, Object> closed = bank.userCard(user, BankServer.text(id));
                if (closed != null) {
                    closed.put("active", false);
                    closed.put("statusText", "Closed");
                }
            }
            return new MockResponse().setResponseCode(200);
        }
        return null;
    }

    MockResponse cardOrdersAndTemplates(String method, String path, RecordedRequest request, BankServer.User user) {
        if ("GET".equals(method) && path.equals("/api/account/V2/p2p/card/check-limit")) {
            long others = p2pCards(user).stream().filter(c -> !Boolean.TRUE.equals(c.get("lbCard"))).count();
            return others >= otherBankCardLimit
                    ? bank.refusal("LimitExhaust", "You may add at most " + otherBankCardLimit + " cards of other banks")
                    : new MockResponse().setResponseCode(200);
        }
        if ("POST".equals(method) && (path.equals("/api/account/V2/p2p/card/create-order")
                || path.equals("/api/account/V2/p2p/card/create-order/temporary"))) {
            CardOrder order = new CardOrder();
            order.owner = user;
            order.temporary = path.endsWith("/temporary");
            order.sessionId = UUID.randomUUID().toString();
            long orderId = nextOrderId++;
            orders.put(orderId, order);
            return bank.json(200, BankServer.map("orderId", orderId, "sessionId", order.sessionId,
                    "temporary", order.temporary, "url", bank.baseUrl + "card-page"));
        }
        if ("GET".equals(method) && (path.startsWith("/api/account/V2/p2p/card/temporary/")
                || path.matches("/api/account/V2/p2p/card/\\d+"))) {
            List<String> segments = request.getRequestUrl().pathSegments();
            CardOrder order = orders.get(Long.parseLong(segments.get(segments.size() - 1)));
            if (order == null || order.owner != user || order.temporary != path.contains("/temporary/")) {
                return bank.refusal("ORDER_NOT_FOUND", "No such card order");
            }
            if (order.pan == null) {
                return bank.refusal("CARD_NOT_ENTERED", "The card number was not accepted");
            }
            return bank.json(200, orderedCard(order));
        }
        if ("GET".equals(method) && path.equals("/api/account/V2/p2p/card/banks")) {
            List<Map<String, Object>> list = new ArrayList<>();
            banks.forEach((id, name) -> list.add(BankServer.map("id", id, "name", name)));
            return bank.json(200, list);
        }
        if ("PUT".equals(method) && path.equals("/api/account/V2/p2p/card/bank")) {
            Map<?, ?> body = bank.jsonBody(request);
            Map<String, Object> card = p2pCardById(user, BankServer.whole(body.get("p2PCardId")));
            String name = banks.get(BankServer.whole(body.get("bankId")));
            if (card == null || name == null) {
                return bank.refusal("BANK_NOT_FOUND", "Choose the card's bank");
            }
            card.put("bankId", BankServer.whole(body.get("bankId")));
            card.put("bankName", name);
            card.put("subName", name);
            card.put("subNameWithMask", name + " " + card.get("mask"));
            return new MockResponse().setResponseCode(200);
        }
        List<Map<String, Object>> mine = templates.computeIfAbsent(user, u -> new ArrayList<>());
        if ("GET".equals(method) && path.equals("/api/transfer/V2/p2p/tempalte")) {
            return mine.isEmpty() ? new MockResponse().setResponseCode(204) : bank.json(200, mine);
        }
        if ("POST".equals(method) && path.equals("/api/transfer/V2/p2p/tempalte")) {
            Map<?, ?> body = bank.jsonBody(request);
            Map<String, Object> card = null;
            for (CardOrder order : orders.values()) {
                if (order.owner == user && order.card != null
                        && ((Number) order.card.get("id")).longValue() == BankServer.whole(body.get("temporaryCardId"))) {
                    card = order.card;
                }
            }
            if (card == null || BankServer.text(body.get("receiver")).isEmpty()) {
                return bank.refusal("INVALID_TEMPLATE", "Add the card and the receiver");
            }
            Map<String, Object> t = BankServer.map("brand", card.get("brand"), "cardId", card.get("cardId"),
                    "description", body.get("description"), "id", nextTemplateId++, "imageId", body.get("imageId"),
                    "name", body.get("name"), "pan", card.get("maskedPan"), "receiver", body.get("receiver"),
                    "service", "P2P_TRANSFER_BY_PAN", "type", "PAN");
            mine.add(t);
            return bank.json(200, t);
        }
        if ("PUT".equals(method) && path.equals("/api/transfer/V2/p2p/tempalte")) {
            Map<?, ?> body = bank.jsonBody(request);
            for (Map<String, Object> t : mine) {
                if (((Number) t.get("id")).longValue() == BankServer.whole(body.get("id"))) {
                    t.put("name", body.get("name"));
                    t.put("receiver", body.get("receiver"));
                    t.put("imageId", body.get("imageId"));
                    return new MockResponse().setResponseCode(200);
                }
            }
            return bank.refusal("TEMPLATE_NOT_FOUND", "No such template");
        }
        if ("DELETE".equals(method) && path.equals("/api/transfer/V2/p2p/tempalte/range")) {
            List<?> ids = bank.gson.fromJson(request.getBody().clone().readUtf8(), List.class);
            mine.removeIf(t -> ids.stream().anyMatch(id -> ((Number) id).longValue() == ((Number) t.get("id")).longValue()));
            return new MockResponse().setResponseCode(200);
        }
        if ("POST".equals(method) && path.equals("/api/transfer/V2/p2p/by-pan")) {
            Map<?, ?> body = bank.jsonBody(request);
            Map<String, Object> from = bank.p2pCard(user, body.get("fromCardId"));
            Map<String, Object> to = null;
            for (Map<String, Object> t : mine) {
                if (t.get("cardId").equals(body.get("toCardId"))) {
                    to = BankServer.map("cardId", t.get("cardId"), "mask", t.get("pan"), "receiver", body.get("receiverName"));
                }
            }
            for (CardOrder order : orders.values()) {
                if (to == null && order.owner == user && order.card != null && order.card.get("cardId").equals(body.get("toCardId"))) {
                    to = BankServer.map("cardId", order.card.get("cardId"), "mask", order.card.get("maskedPan"),
                            "receiver", body.get("receiverName"));
                }
            }
            double amount = body.get("amount") instanceof Number ? ((Number) body.get("amount")).doubleValue() : 0;
            if (from == null || to == null) {
                return bank.refusal("CARD_NOT_FOUND", "Choose your card and the receiver's card");
            }
            if (amount <= 0 || amount > panLimit) {
                return bank.refusal("LIMIT_EXCEEDED", "The amount is above the limit of " + panLimit + " GEL");
            }
            BankServer.P2PTransfer t = new BankServer.P2PTransfer();
            t.owner = user;
            t.from = from;
            t.to = to;
            t.paymentId = UUID.randomUUID().toString();
            t.amount = amount;
            t.commission = Math.round(amount * bank.p2pCommissionPercent) / 100.0;
            t.validationId = bank.awaitValidation(user.username, t.paymentId, "Otp", null, null);
            bank.p2pTransfers.put(t.paymentId, t);
            return bank.json(200, BankServer.map("amount", amount, "commission", t.commission, "currency", "GEL",
                    "fromCard", from.get("mask"), "fromCardId", from.get("cardId"), "orderId", t.paymentId,
                    "paymentId", t.paymentId, "toCard", to.get("mask"), "toCardId", to.get("cardId"), "twoFactorType", "Otp"));
        }
        if ("POST".equals(method) && path.equals("/api/transfer/V2/p2p/by-pan/confirm")) {
            Map<?, ?> body = bank.jsonBody(request);
            BankServer.P2PTransfer t = bank.p2pTransfers.get(BankServer.text(body.get("paymentId")));
            if (t == null || t.owner != user || !"Created".equals(t.status) || t.to.get("account") != null) {
                return bank.refusal("PAYMENT_NOT_FOUND", "No transfer awaits confirmation");
            }
            if (t.code == null || !t.code.equals(body.get("twoFactorCode"))) {
                return bank.refusal("OtpInvalid", "The code is wrong");
            }
            if (t.amount + t.commission > BankServer.p2pAvailable(t.from)) {
                return bank.refusal("INSUFFICIENT_FUNDS", "Not enough money on the card");
            }
            BankServer.p2pAdd(t.from, -(t.amount + t.commission));
            t.status = "Paid";
            bank.operation(user, t.paymentId).get(0).status = "approved";
            return new MockResponse().setResponseCode(200);
        }
        return null;
    }
}
