// Stand-in for the bank server's car payments desk (api/billing/V1/cars*): the customer's cars, added only when
// the car registry knows the number with that technical passport, edited and deleted; the penalty providers the
// car screens list, a car's parking permits by parking provider, a car's unpaid fines by provider, and paying chosen fines from an account (registration with
// the provider's commission, the texted code at api/billing/V1/validation/send-code, confirmation). Utility bills: the customer's
// utility templates (a subscriber of a provider), each template's debt as the provider holds it, starting a payment
// of chosen amounts from an account (with the provider's commission), its texted code and its payment, which lowers
// the subscriber's debt; deleting utility templates; utility tags (list, new, renamed) and a template's tag
// (PUT utility/templates). Adding a utility template: the providers by category, a subscriber's balance check, the
// new template's operation with its texted code and its validation (validate-insertion). Police fines by provider
// (api/billing/V1/penalty/*): the providers, a fine's balance by its number, the order with its commission, its texted
// code and its payment. Mobile templates (api/billing/V1/mobile/templates: list, add,
// change, delete) and a phone number's operator (mobile/topups/{phone}/provider), which the template form looks up.
// Part of BankServer.
package ge.lb.mobilebank.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

class BillDesk {

    private final BankServer bank;

    /** The car registry: technical passport by car number. */
    final Map<String, String> registry = new HashMap<>();
    final Map<BankServer.User, List<Map<String, Object>>> cars = new HashMap<>();
    int nextCarId = 1;
    /** Penalty providers by id, and the fines on record: providerId, carNumber, description, amount, paid. */
    final Map<Integer, String> penaltyProviders = new java.util.LinkedHashMap<>();
    final List<Map<String, Object>> fines = new ArrayList<>();
    /** Parking providers by id, and the parking permits on record: providerId, carNumber, name, endDate. */
    final Map<Integer, String> parkingProviders = new java.util.LinkedHashMap<>();
    final List<Map<String, Object>> permits = new ArrayList<>();
    /** Each penalty provider's commission on a fine it holds, by provider id; a provider seeded without one takes 0.50. */
    final Map<Integer, Double> fineCommissions = new HashMap<>();
    /** Bill payments (fines, utility orders) awaiting their texted code, by id. */
    final Map<String, BillPayment> payments = new HashMap<>();

    /** A bill payment: once its code confirms it, the money leaves the account and each settle step marks what it paid. */
    static class BillPayment {
        BankServer.User owner;
        Map<String, Object> account;
        final List<Runnable> settle = new ArrayList<>();
        String id = java.util.UUID.randomUUID().toString(), validationId, code, status = "Created";
        double amount, commission;
    }

    /** Utility providers: id, name, commission per order. */
    final Map<Integer, Object[]> utilityProviders = new java.util.LinkedHashMap<>();
    /** Subscribers by provider id and subscriber number: name and debt. */
    final Map<String, Object[]> subscribers = new HashMap<>();
    final Map<BankServer.User, List<Map<String, Object>>> utilityTemplates = new HashMap<>();
    int nextUtilityTemplateId = 1;
    /** New utility templates awaiting their texted code, by operation id: owner, provider id, subscriber, code. */
    final Map<String, Object[]> templateOperations = new HashMap<>();

    final Map<BankServer.User, List<Map<String, Object>>> mobileTemplates = new HashMap<>();
    /** Each user's utility tags (TagModel's fields). */
    final Map<BankServer.User, List<Map<String, Object>>> tags = new HashMap<>();
    /** The operator (mobile provider id) each phone number belongs to. */
    final Map<String, Integer> phoneOperators = new HashMap<>();
    int nextMobileTemplateId = 1;

    BillDesk(BankServer bank) {
        this.bank = bank;
    }

    Map<String, Object> car(BankServer.User user, int id) {
        for (Map<String, Object> car : cars.getOrDefault(user, new ArrayList<>())) {
            if (((Number) car.get("id")).intValue() == id) {
                return car;
            }
        }
        return null;
    }

    /** null: not one of these paths. */
    MockResponse dispatch(String method, String path, RecordedRequest request, BankServer.User user) {
        String carsPath = "/api/billing/V1/cars";
        if ("GET".equals(method) && path.equals(carsPath)) {
            List<Map<String, Object>> list = cars.getOrDefault(user, new ArrayList<>());
            return list.isEmpty() ? new MockResponse().setResponseCode(204) : bank.json(200, list);
        }
        if (("POST".equals(method) || "PUT".equals(method)) && path.equals(carsPath)) {
            Map<?, ?> body = bank.jsonBody(request);
            String number = BankServer.text(body.get("number"));
            String name = BankServer.text(body.get("name"));
            if (name.trim().isEmpty()) {
                return bank.refusal("INVALID_NAME", "Name the car");
            }
            if (!BankServer.text(body.get("techPassport")).equals(registry.get(number))) {
                return bank.refusal("CAR_NOT_FOUND", "No car " + number + " is registered with this technical passport");
            }
            Map<String, Object> car = "PUT".equals(method) ? car(user, (int) BankServer.whole(body.get("id"))) : null;
            if ("PUT".equals(method) && car == null) {
                return bank.refusal("CAR_NOT_FOUND", "You have no such car");
            }
            if (car == null) {
                car = new HashMap<>();
                car.put("id", nextCarId++);
                cars.computeIfAbsent(user, u -> new ArrayList<>()).add(car);
            }
            car.put("name", name);
            car.put("number", number);
            car.put("techPassport", body.get("techPassport"));
            car.put("ownerIdentifier", BankServer.text(body.get("ownerIdentifier")));
            car.put("isMine", Boolean.TRUE.equals(body.get("isMine")));
            return new MockResponse().setResponseCode(200);
        }
        if ("DELETE".equals(method) && path.startsWith(carsPath + "/")) {
            String id = path.substring(carsPath.length() + 1);
            Map<String, Object> car = id.matches("\\d+") ? car(user, Integer.parseInt(id)) : null;
            if (car == null) {
                return bank.refusal("CAR_NOT_FOUND", "You have no such car");
            }
            cars.get(user).remove(car);
            return new MockResponse().setResponseCode(200);
        }
        if ("GET".equals(method) && path.equals(carsPath + "/providers")) {
            List<Object> services = new ArrayList<>();
            for (Map.Entry<Integer, String> p : parkingProviders.entrySet()) {
                services.add(BankServer.map("providerId", p.getKey(), "alias", p.getValue(), "name", p.getValue(),
                        "currency", "GEL", "category", BankServer.map("id", 4, "name", "Parking", "alias", "PARKING", "imageUrl", null),
                        "imageUrl", "", "fields", new ArrayList<>(), "serviceInformation", null, "aggreementContent", null));
            }
            return bank.json(200, BankServer.map("services", services,
                    "penalties", new ArrayList<>(penaltyProviders.keySet())));
        }
        if ("POST".equals(method) && path.equals(carsPath + "/parking-providers/balance")) {
            Map<?, ?> body = bank.jsonBody(request);
            Map<String, Object> car = car(user, (int) BankServer.whole(body.get("carId")));
            int providerId = (int) BankServer.whole(body.get("providerId"));
            if (car == null || !parkingProviders.containsKey(providerId)) {
                return bank.refusal("CAR_NOT_FOUND", "You have no such car");
            }
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> permit : permits) {
                if (permit.get("carNumber").equals(car.get("number")) && (int) permit.get("providerId") == providerId) {
                    list.add(BankServer.map("providerId", providerId, "name", permit.get("name"),
                            "providerName", parkingProviders.get(providerId), "imageUrl", "", "endDate", permit.get("endDate"),
                            "description", null, "paymentData", BankServer.map("providerId", providerId,
                                    "parameters", BankServer.map("carNumber", car.get("number")), "amount", 0.0,
                                    "paymentInfo", car.get("number"))));
                }
            }
            return bank.json(200, list);
        }
        if ("POST".equals(method) && path.equals(carsPath + "/penalty-providers/balance")) {
            Map<?, ?> body = bank.jsonBody(request);
            Map<String, Object> car = car(user, (int) BankServer.whole(body.get("carId")));
            int providerId = (int) BankServer.whole(body.get("providerId"));
            if (car == null || !penaltyProviders.containsKey(providerId)) {
                return bank.refusal("CAR_NOT_FOUND", "You have no such car");
            }
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> fine : fines) {
                if (fine.get("carNumber").equals(car.get("number")) && (int) fine.get("providerId") == providerId
                        && !Boolean.TRUE.equals(fine.get("paid"))) {
                    list.add(BankServer.map("providerId", providerId, "imageUrl", "", "name", penaltyProviders.get(providerId),
                            "description", fine.get("description"), "fineDate", fine.get("fineDate"),
                            "paymentData", BankServer.map("providerId", providerId,
                                    "parameters", BankServer.map("fineId", fine.get("fineId")),
                                    "amount", fine.get("amount"), "paymentInfo", car.get("number"))));
                }
            }
            return bank.json(200, list);
        }
        if ("POST".equals(method) && path.equals(carsPath + "/order/multi/register")) {
            return registerFinePayment(user, bank.jsonBody(request));
        }
        MockResponse penalty = penaltyByProvider(method, path, request, user);
        if (penalty != null) {
            return penalty;
        }
        MockResponse mobile = mobileTemplates(method, path, request, user);
        if (mobile != null) {
            return mobile;
        }
        MockResponse utility = utility(method, path, request, user);
        if (utility != null) {
            return utility;
        }
        if ("POST".equals(method) && path.equals("/api/billing/V1/validation/send-code")) {
            BillPayment p = payments.get(bank.gson.fromJson(request.getBody().clone().readUtf8(), String.class));
            if (p == null || p.owner != user) {
                return null;
            }
            p.code = String.format("%04d", bank.random.nextInt(10000));
            bank.textedCodes.put(user, p.code);
            return bank.json(200, BankServer.map("paymentId", p.id, "validationId", p.validationId));
        }
        if ("POST".equals(method) && path.equals(carsPath + "/order/confirm")) {
            return pay(user, bank.jsonBody(request), "orderId");
        }
        return null;
    }

    /** Keeps the payment of this customer from this account until the code texted for it confirms it. */
    void awaitCode(BillPayment p, BankServer.User user, Map<String, Object> account) {
        p.owner = user;
        p.account = account;
        p.validationId = bank.awaitValidation(user.username, p.id, "Otp", null, null);
        payments.put(p.id, p);
    }

    /** Pays the payment named by this field of the body once its texted code is given. */
    MockResponse pay(BankServer.User user, Map<?, ?> body, String idField) {
        BillPayment p = payments.get(BankServer.text(body.get(idField)));
        if (p == null || p.owner != user || !"Created".equals(p.status)) {
            return bank.refusal("PAYMENT_NOT_FOUND", "No payment awaits confirmation");
        }
        if (p.code == null || !p.code.equals(body.get("twoFactorCode"))) {
            return bank.refusal("OtpInvalid", "The code is wrong");
        }
        if (p.amount + p.commission > BankServer.available(p.account)) {
            return bank.refusal("InsufficientFund", "Not enough money on the account");
        }
        BankServer.addToBalance(p.account, -(p.amount + p.commission));
        p.settle.forEach(Runnable::run);
        p.status = "Paid";
        return new MockResponse().setResponseCode(200);
    }

    Map<String, Object> fine(Object fineId) {
        for (Map<String, Object> fine : fines) {
            if (fine.get("fineId").equals(fineId)) {
                return fine;
            }
        }
        return null;
    }

    MockResponse registerFinePayment(BankServer.User user, Map<?, ?> body) {
        Map<String, Object> account = bank.ownAccount(user, body.get("accountId"));
        if (account == null) {
            return bank.refusal("ACCOUNT_NOT_FOUND", "Choose one of your accounts");
        }
        BillPayment p = new BillPayment();
        List<Object> orders = new ArrayList<>();
        Object paymentData = body.get("paymentData");
        for (Object data : paymentData instanceof List ? (List<?>) paymentData : new ArrayList<>()) {
            Object parameters = ((Map<?, ?>) data).get("parameters");
            Map<String, Object> fine = parameters instanceof Map ? fine(((Map<?, ?>) parameters).get("fineId")) : null;
            if (fine == null || Boolean.TRUE.equals(fine.get("paid"))) {
                return bank.refusal("PENALTY_NOT_FOUND", "The fine is already paid or unknown");
            }
            p.settle.add(() -> fine.put("paid", true));
            p.amount += (double) fine.get("amount");
            double commission = fineCommissions.getOrDefault((Integer) fine.get("providerId"), 0.5);
            p.commission += commission;
            orders.add(BankServer.map("providerId", fine.get("providerId"), "amount", fine.get("amount"),
                    "commission", commission, "abonentIdentifier", fine.get("carNumber")));
        }
        if (p.settle.isEmpty()) {
            return bank.refusal("PENALTY_NOT_FOUND", "Choose the fines to pay");
        }
        if (p.amount + p.commission > BankServer.available(account)) {
            return bank.refusal("InsufficientFund", "There is not enough money on " + account.get("friendlyName"));
        }
        awaitCode(p, user, account);
        return bank.json(200, BankServer.map("payment", BankServer.map("id", p.id, "status", p.status,
                "possibleToBeApproved", true, "twoFactorType", "Otp", "validationId", p.validationId), "orders", orders));
    }

    Map<String, Object> utilityTemplate(BankServer.User user, int id) {
        for (Map<String, Object> t : utilityTemplates.getOrDefault(user, new ArrayList<>())) {
            if ((int) t.get("id") == id) {
                return t;
            }
        }
        return null;
    }

    Object[] subscriber(Map<String, Object> template) {
        return subscribers.get(template.get("providerId") + "/" + ((Map<?, ?>) template.get("parameters")).get("param1"));
    }

    /** null: not a utility path (or not a utility payment's code). */
    MockResponse utility(String method, String path, RecordedRequest request, BankServer.User user) {
        if ("GET".equals(method) && path.equals("/api/billing/V2/utility/templates")) {
            return bank.json(200, utilityTemplates.getOrDefault(user, new ArrayList<>()));
        }
        if ("GET".equals(method) && path.equals("/api/billing/V1/tags/context/UTILITY")) {
            List<Map<String, Object>> list = tags.getOrDefault(user, new ArrayList<>());
            return list.isEmpty() ? new MockResponse().setResponseCode(204) : bank.json(200, list);
        }
        if (("POST".equals(method) || "PUT".equals(method)) && path.equals("/api/billing/V1/tags")) {
            Map<?, ?> body = bank.jsonBody(request);
            String name = BankServer.text(body.get("name"));
            List<Map<String, Object>> list = tags.computeIfAbsent(user, u -> new ArrayList<>());
            if (name.trim().length() < 3 || !"UTILITY".equals(body.get("contextKey"))) {
                return bank.refusal("INVALID_TAG", "A tag needs a name of three letters or more");
            }
            if ("PUT".equals(method)) {
                Map<String, Object> tag = list.stream().filter(g -> (int) g.get("id") == (int) BankServer.whole(body.get("id")))
                        .findFirst().orElse(null);
                if (tag == null) {
                    return bank.refusal("TAG_NOT_FOUND", "You have no such tag");
                }
                tag.put("name", name);
            } else {
                list.add(BankServer.map("id", list.size() + 1, "name", name));
            }
            return new MockResponse().setResponseCode(200);
        }
        if ("PUT".equals(method) && path.equals("/api/billing/V1/utility/templates")) {
            Map<?, ?> body = bank.jsonBody(request);
            Map<String, Object> t = utilityTemplate(user, (int) BankServer.whole(body.get("id")));
            if (t == null) {
                return bank.refusal("TEMPLATE_NOT_FOUND", "You have no such template");
            }
            List<Object> assigned = new ArrayList<>();
            Object ids = body.get("tagIds");
            for (Object id : ids instanceof List ? (List<?>) ids : new ArrayList<>()) {
                Map<String, Object> tag = tags.getOrDefault(user, new ArrayList<>()).stream()
                        .filter(g -> (int) g.get("id") == ((Number) id).intValue()).findFirst().orElse(null);
                if (tag == null) {
                    return bank.refusal("TAG_NOT_FOUND", "You have no such tag");
                }
                assigned.add(tag);
            }
            t.put("tags", assigned);
            return new MockResponse().setResponseCode(200);
        }
        if ("DELETE".equals(method) && path.equals("/api/billing/V1/utility/templates")) {
            List<Map<String, Object>> list = utilityTemplates.getOrDefault(user, new ArrayList<>());
            List<String> ids = request.getRequestUrl().queryParameterValues("templateIds");
            if (ids.isEmpty() || !list.removeIf(t -> ids.contains(String.valueOf(t.get("id"))))) {
                return bank.refusal("TEMPLATE_NOT_FOUND", "You have no such template");
            }
            return new MockResponse().setResponseCode(200);
        }
        Map<String, Object> category = BankServer.map("id", 1, "name", "Utilities", "alias", "UTILITY", "imageUrl", null);
        if ("GET".equals(method) && path.equals("/api/billing/V1/utility/providers/categories")) {
            return bank.json(200, List.of(category));
        }
        if ("GET".equals(method) && path.equals("/api/billing/V1/utility/providers")) {
            List<Object> providers = new ArrayList<>();
            for (Map.Entry<Integer, Object[]> p : utilityProviders.entrySet()) {
                providers.add(BankServer.map("providerId", p.getKey(), "alias", p.getValue()[0], "name", p.getValue()[0],
                        "currency", "GEL", "category", category, "imageUrl", "", "directDebitType", 0, "templateType", true,
                        "status", "Active", "priority", null, "amountRoundable", false, "amountChangable", true,
                        "isMultiResult", false, "paymentMethodType", null, "keyword", null, "minimumValue", 0.01,
                        "maximumValue", 10000.0, "operationType", 0, "providerType", BankServer.map("id", 2, "name", "Utility"),
                        "fields", List.of(BankServer.map("parameterId", 1, "name", "param1", "text", "Subscriber number",
                                "hint", "Subscriber number", "inputType", "TEXT", "options", new ArrayList<>())),
                        "serviceInformation", null, "aggreementContent", null));
            }
            return bank.json(200, providers);
        }
        if ("POST".equals(method) && path.equals("/api/billing/V1/utility/providers/balance")) {
            Map<?, ?> body = bank.jsonBody(request);
            Object parameters = body.get("parameters");
            int providerId = (int) BankServer.whole(body.get("providerId"));
            Object number = parameters instanceof Map ? ((Map<?, ?>) parameters).get("param1") : null;
            Object[] subscriber = subscribers.get(providerId + "/" + number);
            if (subscriber == null) {
                return bank.refusal("SUBSCRIBER_NOT_FOUND", "The provider has no subscriber " + number);
            }
            return bank.json(200, List.of(BankServer.map("id", null, "providerId", providerId, "abonentInfo", subscriber[0],
                    "amount", subscriber[1], "amountChangeable", true, "serviceName", null, "parameters", parameters)));
        }
        if ("POST".equals(method) && path.equals("/api/billing/V2/utility/templates")) {
            Map<?, ?> body = bank.jsonBody(request);
            Object parameters = body.get("parameters");
            int providerId = (int) BankServer.whole(body.get("providerId"));
            Object number = parameters instanceof Map ? ((Map<?, ?>) parameters).get("param1") : null;
            if (subscribers.get(providerId + "/" + number) == null) {
                return bank.refusal("SUBSCRIBER_NOT_FOUND", "The provider has no subscriber " + number);
            }
            String operationId = java.util.UUID.randomUUID().toString();
            String code = String.format("%04d", bank.random.nextInt(10000));
            templateOperations.put(operationId, new Object[] {user, providerId, String.valueOf(number), code});
            bank.textedCodes.put(user, code);
            return bank.json(200, BankServer.map("twoFactorType", "Otp", "validationId", bank.hex(8),
                    "operationId", operationId, "failsLeft", 3, "challangesLeft", 3));
        }
        if ("POST".equals(method) && path.equals("/api/billing/V1/utility/templates/validate-insertion")) {
            Map<?, ?> body = bank.jsonBody(request);
            Object[] operation = templateOperations.get(BankServer.text(body.get("operationId")));
            if (operation == null || operation[0] != user) {
                return bank.refusal("OperationNotFound", "No template awaits confirmation");
            }
            if (!operation[3].equals(body.get("otp"))) {
                return bank.refusal("OtpInvalid", "The code is wrong");
            }
            templateOperations.remove(BankServer.text(body.get("operationId")));
            bank.addUtilityTemplate(user.username, (int) operation[1], (String) operation[2]);
            return new MockResponse().setResponseCode(200);
        }
        String templates = "/api/billing/V1/utility/templates/";
        if ("GET".equals(method) && path.startsWith(templates) && path.endsWith("/balance")) {
            String id = path.substring(templates.length(), path.length() - "/balance".length());
            Map<String, Object> t = id.matches("\\d+") ? utilityTemplate(user, Integer.parseInt(id)) : null;
            Object[] subscriber = t == null ? null : subscriber(t);
            if (subscriber == null) {
                return bank.refusal("SUBSCRIBER_NOT_FOUND", "The provider has no such subscriber");
            }
            return bank.json(200, List.of(BankServer.map("id", t.get("id"), "providerId", t.get("providerId"),
                    "abonentInfo", subscriber[0], "amount", subscriber[1], "amountChangeable", true, "serviceName", null,
                    "parameters", t.get("parameters"))));
        }
        if ("POST".equals(method) && path.equals("/api/billing/V2/utility/orders/start")) {
            Map<?, ?> body = bank.jsonBody(request);
            Map<String, Object> account = bank.ownAccount(user, body.get("accountId"));
            if (account == null) {
                return bank.refusal("ACCOUNT_NOT_FOUND", "Choose one of your accounts");
            }
            BillPayment p = new BillPayment();
            List<Object> commissions = new ArrayList<>();
            Object orders = body.get("orders");
            for (Object o : orders instanceof List ? (List<?>) orders : new ArrayList<>()) {
                Map<?, ?> order = (Map<?, ?>) o;
                Map<String, Object> t = utilityTemplate(user, (int) BankServer.whole(order.get("templateId")));
                double amount = order.get("amount") instanceof Number ? ((Number) order.get("amount")).doubleValue() : 0;
                if (t == null || subscriber(t) == null) {
                    return bank.refusal("SUBSCRIBER_NOT_FOUND", "The provider has no such subscriber");
                }
                if (amount <= 0) {
                    return bank.refusal("INVALID_AMOUNT", "The amount must be above zero");
                }
                double commission = (double) utilityProviders.get((int) t.get("providerId"))[1];
                Object[] subscriber = subscriber(t);
                p.settle.add(() -> subscriber[1] = Math.max(0, (double) subscriber[1] - amount));
                p.amount += amount;
                p.commission += commission;
                commissions.add(BankServer.map("amount", amount, "commission", commission, "templateId", t.get("id")));
            }
            if (p.settle.isEmpty()) {
                return bank.refusal("INVALID_ORDER", "Choose the bills to pay");
            }
            if (p.amount + p.commission > BankServer.available(account)) {
                return bank.refusal("InsufficientFund", "There is not enough money on " + account.get("friendlyName"));
            }
            awaitCode(p, user, account);
            return bank.json(200, BankServer.map("paymentId", p.id, "commissions", commissions,
                    "twoFactorType", "Otp", "validationId", p.validationId));
        }
        if ("POST".equals(method) && path.equals("/api/billing/V1/utility/orders/pay")) {
            return pay(user, bank.jsonBody(request), "paymentId");
        }
        return null;
    }

    /** null: not a mobile template path. */
    MockResponse mobileTemplates(String method, String path, RecordedRequest request, BankServer.User user) {
        String templates = "/api/billing/V1/mobile/templates";
        List<Map<String, Object>> list = mobileTemplates.computeIfAbsent(user, u -> new ArrayList<>());
        if ("GET".equals(method) && path.equals(templates)) {
            return bank.json(200, list);
        }
        if (("POST".equals(method) || "PUT".equals(method)) && path.equals(templates)) {
            Map<?, ?> body = bank.jsonBody(request);
            String phone = BankServer.text(body.get("phoneNumber"));
            int providerId = (int) BankServer.whole(body.get("providerId"));
            if (!Integer.valueOf(providerId).equals(phoneOperators.get(phone))) {
                return bank.refusal("PROVIDER_NOT_FOUND", "No operator serves " + phone);
            }
            Map<String, Object> template = new java.util.LinkedHashMap<>();
            for (Map.Entry<?, ?> field : body.entrySet()) {
                template.put((String) field.getKey(), field.getValue());
            }
            if ("PUT".equals(method)) {
                list.removeIf(t -> String.valueOf(t.get("id")).equals(String.valueOf(BankServer.whole(body.get("id")))));
                template.put("id", (int) BankServer.whole(body.get("id")));
            } else {
                template.put("id", nextMobileTemplateId++);
            }
            template.put("providerId", providerId);
            list.add(template);
            return new MockResponse().setResponseCode(200);
        }
        if ("DELETE".equals(method) && path.equals(templates)) {
            List<String> ids = request.getRequestUrl().queryParameterValues("ids");
            list.removeIf(t -> ids.contains(String.valueOf(t.get("id"))));
            return new MockResponse().setResponseCode(200);
        }
        if ("GET".equals(method) && path.startsWith(templates + "/") && path.endsWith("/avatar")) {
            return new MockResponse().setResponseCode(204);
        }
        java.util.List<String> segments = request.getRequestUrl().pathSegments();
        if ("GET".equals(method) && segments.size() == 7 && path.startsWith("/api/billing/V1/mobile/topups/")
                && segments.get(6).equals("provider")) {
            Integer providerId = phoneOperators.get(segments.get(5));
            BankServer.MobileProvider provider = providerId == null ? null : bank.mobileProviders.get(providerId);
            return provider == null ? new MockResponse().setResponseCode(204) : bank.json(200, bank.mobileProviderBody(provider));
        }
        if ("GET".equals(method) && path.equals("/api/billing/V1/mobile/topups/providers")) {
            List<Object> providers = new ArrayList<>();
            for (BankServer.MobileProvider p : bank.mobileProviders.values()) {
                providers.add(bank.mobileProviderBody(p));
            }
            return bank.json(200, providers);
        }
        return null;
    }

    /** null: not a police-fine path (or not a police fine's code). */
    MockResponse penaltyByProvider(String method, String path, RecordedRequest request, BankServer.User user) {
        String penalty = "/api/billing/V1/penalty/";
        if ("GET".equals(method) && path.equals(penalty + "providers")) {
            List<Object> providers = new ArrayList<>();
            for (Map.Entry<Integer, String> p : penaltyProviders.entrySet()) {
                providers.add(BankServer.map("providerId", p.getKey(), "alias", p.getValue(), "name", p.getValue(),
                        "currency", "GEL", "category", BankServer.map("id", 3, "name", "Fines", "alias", "PENALTY", "imageUrl", null),
                        "imageUrl", "", "directDebitType", 0, "templateType", false, "status", "Active",
                        "amountChangable", true, "minimumValue", 0.01, "maximumValue", 10000.0, "operationType", 0,
                        "fields", List.of(BankServer.map("parameterId", 1, "name", "param1", "text", "Fine number",
                                "hint", "Receipt number", "inputType", "TEXT", "options", new ArrayList<>())),
                        "serviceInformation", null, "aggreementContent", null));
            }
            return bank.json(200, providers);
        }
        if ("POST".equals(method) && path.equals(penalty + "providers/balance")) {
            Map<?, ?> body = bank.jsonBody(request);
            Object parameters = body.get("parameters");
            Object number = parameters instanceof Map ? ((Map<?, ?>) parameters).get("param1") : null;
            Map<String, Object> fine = fine(number);
            if (fine == null || Boolean.TRUE.equals(fine.get("paid"))
                    || (int) fine.get("providerId") != (int) BankServer.whole(body.get("providerId"))) {
                return bank.refusal("PENALTY_NOT_FOUND", "No unpaid fine " + number + " was found");
            }
            return bank.json(200, BankServer.map("id", null, "providerId", fine.get("providerId"),
                    "abonentInfo", fine.get("carNumber") + ", " + fine.get("description"), "amount", fine.get("amount"),
                    "amountChangeable", false, "serviceName", null, "parameters", parameters));
        }
        if ("POST".equals(method) && path.equals(penalty + "orders")) {
            Map<?, ?> body = bank.jsonBody(request);
            Map<?, ?> accountBody = body.get("account") instanceof Map ? (Map<?, ?>) body.get("account") : new HashMap<>();
            Map<String, Object> account = bank.ownAccount(user, accountBody.get("id"));
            Map<?, ?> order = body.get("order") instanceof Map ? (Map<?, ?>) body.get("order") : new HashMap<>();
            Map<?, ?> template = order.get("template") instanceof Map ? (Map<?, ?>) order.get("template") : new HashMap<>();
            Object parameters = template.get("parameters");
            Map<String, Object> fine = fine(parameters instanceof Map ? ((Map<?, ?>) parameters).get("param1") : null);
            if (account == null) {
                return bank.refusal("ACCOUNT_NOT_FOUND", "Choose one of your accounts");
            }
            if (fine == null || Boolean.TRUE.equals(fine.get("paid"))) {
                return bank.refusal("PENALTY_NOT_FOUND", "The fine is already paid or unknown");
            }
            BillPayment p = new BillPayment();
            p.settle.add(() -> fine.put("paid", true));
            p.amount = (double) fine.get("amount");
            p.commission = fineCommissions.getOrDefault((Integer) fine.get("providerId"), 0.5);
            if (p.amount + p.commission > BankServer.available(account)) {
                return bank.refusal("InsufficientFund", "There is not enough money on " + account.get("friendlyName"));
            }
            awaitCode(p, user, account);
            return bank.json(200, BankServer.map("paymentId", p.id, "amount", p.amount, "commission", p.commission,
                    "payment", BankServer.map("id", p.id, "status", p.status, "possibleToBeApproved", true,
                            "twoFactorType", "Otp", "validationId", p.validationId)));
        }
        if ("POST".equals(method) && path.equals(penalty + "orders/pay")) {
            return pay(user, bank.jsonBody(request), "paymentId");
        }
        return null;
    }
}
