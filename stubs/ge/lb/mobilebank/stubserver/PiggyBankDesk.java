// Stand-in for the bank's piggy-bank desk (api/deposit/V1/AccumulationService/*): the saving methods it offers
// (configuration), whether the customer may open one more savings account (check-open-account-limit), the sample
// agreement (agreement-sample/pdf), the picture gallery, the registration of a new piggy bank, which opens a
// savings account with the goal and the chosen saving methods, a piggy bank's update and its end (cancel).
package ge.lb.mobilebank.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

class PiggyBankDesk {

    private final BankServer bank;
    /** How many piggy banks a customer may hold. */
    int limit = 3;
    /** The smallest goal the bank accepts, in GEL. */
    double minimumGoal = 1;

    PiggyBankDesk(BankServer bank) {
        this.bank = bank;
    }

    private long piggyBanks(BankServer.User user) {
        return bank.depositDesk.accumulationServices.keySet().stream().filter(id -> bank.ownDeposit(user, id) != null).count();
    }

    MockResponse register(BankServer.User user, Map<?, ?> body) {
        String name = BankServer.text(body.get("name"));
        Object goal = body.get("amountToBeCollected");
        if (name.isEmpty()) {
            return bank.refusal("INVALID_NAME", "Name the piggy bank");
        }
        if (goal instanceof Number && ((Number) goal).doubleValue() < minimumGoal) {
            return bank.refusal("INVALID_AMOUNT", "The goal must be at least " + minimumGoal + " GEL");
        }
        if (!Boolean.TRUE.equals(body.get("createNewAccount")) || piggyBanks(user) >= limit) {
            return bank.refusal("OpenAccountLimit", "No more savings accounts may be opened");
        }
        long id = bank.depositDesk.addPiggyBank(user, name, goal instanceof Number ? ((Number) goal).doubleValue() : 0, 0, 0, null);
        return bank.json(200, BankServer.map("accumulationServiceRequestId", String.valueOf(id),
                "registeredServices", setUp(bank.depositDesk.accumulationServices.get(id), body)));
    }

    /** The service takes the body's picture and saving methods (each kind's list replaced); returns the kinds set up. */
    private static List<Integer> setUp(Map<String, Object> service, Map<?, ?> body) {
        service.put("image", BankServer.text(body.get("image")));
        @SuppressWarnings("unchecked") List<Object> methods = body.get("accumulationMethods") instanceof List ? (List<Object>) body.get("accumulationMethods") : List.of();
        for (String kind : new String[] {"cashbackAccumulationMethods", "fixedAmountAccumulationMethods",
                "roundingAccumulationMethods", "standingOrderAccumulationMethods"}) {
            service.put(kind, new ArrayList<>());
        }
        List<Integer> registered = new ArrayList<>();
        for (Object m : methods) {
            Map<?, ?> method = (Map<?, ?>) m;
            int type = (int) BankServer.whole(method.get("typeId"));
            registered.add(type);
            String key = type == 1 ? "cashbackAccumulationMethods" : type == 2 ? "fixedAmountAccumulationMethods"
                    : type == 3 ? "roundingAccumulationMethods" : "standingOrderAccumulationMethods";
            @SuppressWarnings("unchecked") List<Object> kind = (List<Object>) service.get(key);
            kind.add(method);
        }
        return registered;
    }

    /** The customer's piggy bank (accumulation service) on this deposit, or null. */
    private Map<String, Object> own(BankServer.User user, Object depositId) {
        long id = BankServer.whole(depositId);
        return bank.ownDeposit(user, id) == null ? null : bank.depositDesk.accumulationServices.get(id);
    }

    /** A piggy bank's new name, goal, picture and saving methods. */
    MockResponse update(BankServer.User user, Map<?, ?> body) {
        Map<String, Object> service = own(user, body.get("depositId"));
        if (service == null) {
            return bank.refusal("INVALID_DEPOSIT", "No piggy bank " + body.get("depositId"));
        }
        Object goal = body.get("amountToBeCollected");
        if (goal instanceof Number && ((Number) goal).doubleValue() < minimumGoal) {
            return bank.refusal("INVALID_AMOUNT", "The goal must be at least " + minimumGoal + " GEL");
        }
        service.put("name", BankServer.text(body.get("name")));
        service.put("amountToBeCollected", goal instanceof Number ? ((Number) goal).doubleValue() : 0.0);
        return bank.json(200, BankServer.map("accumulationServiceRequestId", String.valueOf(service.get("id")),
                "registeredServices", setUp(service, body)));
    }

    @SuppressWarnings("unchecked")
    MockResponse answer(String method, String path, RecordedRequest request, BankServer.User user) {
        String base = "/api/deposit/V1/AccumulationService/";
        if (!path.startsWith(base)) {
            return null;
        }
        String rest = path.substring(base.length());
        if ("POST".equals(method) && rest.equals("register")) {
            return register(user, bank.jsonBody(request));
        }
        if ("POST".equals(method) && rest.equals("update")) {
            return update(user, bank.jsonBody(request));
        }
        if ("POST".equals(method) && rest.equals("cancel")) {
            // The piggy bank ends; its savings account stays the customer's.
            Object depositId = bank.jsonBody(request).get("depositId");
            if (own(user, depositId) == null) {
                return bank.refusal("INVALID_DEPOSIT", "No piggy bank " + depositId);
            }
            bank.depositDesk.accumulationServices.remove(BankServer.whole(depositId));
            Map<String, Object> details = (Map<String, Object>) bank.ownDeposit(user, BankServer.whole(depositId))
                    .get("savingAccountDetails");
            details.put("hasAccumulationService", false);
            return new MockResponse().setResponseCode(200);
        }
        if (!"GET".equals(method)) {
            return null;
        }
        switch (rest) {
            case "configuration":
                return bank.json(200, List.of(
                        BankServer.map("serviceType", 2, "serviceTypeName", "Fixed amount", "unitType", 1,
                                "unitTypeName", "Amount", "unitValues", List.of()),
                        BankServer.map("serviceType", 3, "serviceTypeName", "Rounding", "unitType", 2,
                                "unitTypeName", "Rate", "unitValues", List.of(1.0, 5.0, 10.0))));
            case "check-open-account-limit":
                return piggyBanks(user) < limit ? bank.json(200, BankServer.map("allowed", true))
                        : bank.refusal("OpenAccountLimit", "No more savings accounts may be opened");
            case "agreement-sample/pdf":
                return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf")
                        .setBody(new okio.Buffer().write(DepositDesk.pdf("Piggy bank agreement: " + user.firstName
                                + " " + user.lastName)));
            case "gallery":
                return bank.json(200, List.of(bank.baseUrl + "images/piggy/1.png", bank.baseUrl + "images/piggy/2.png"));
            case "cashback-service-exist":
                return bank.json(200, List.of()); // the customer's cards earn no cashback elsewhere
            default:
                return null;
        }
    }
}
