// Stand-in for the bank's deposit desk (api/deposit/V*/...), beyond the list and the top-up that BankServer answers:
// a deposit's statement (its movements since it opened) and its details as a PDF document, made from the deposit as
// the server holds it; the deposits a customer may open (api/deposit/V1/registration/*: the enabled products, a
// product's terms and its effective rates) and opening one (register, the agreement PDF, confirm: the account pays,
// the deposit opens); a piggy bank's accumulation service (api/deposit/V1/AccumulationService).
package ge.lb.mobilebank.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Holds deposit movements, the deposit products a customer may open, pending openings and piggy
 * bank accumulation services, and answers their calls in answer. That method handles the two
 * registration POSTs first and otherwise only GETs, returning null for other paths. Opening is two
 * steps. register checks the product, that the account is the customer's own, the amount limits
 * and an exact currency, term and rate match, converts the amount into the account's currency and
 * keeps it under a random payment id. confirm checks the balance again, debits the account and
 * creates the deposit through bank.addDeposit. addMovement changes the deposit's balance and
 * records the movement; the statement returns movements newest first.
 */
class DepositDesk {

    private final BankServer bank;

    /** Each deposit's movements, by deposit id, oldest first: DepositStatementModel's fields. */
    final Map<Long, List<Map<String, Object>>> movements = new HashMap<>();

    /** The deposits a customer may open, by product code (3007 term, 3011 accumulative): name, limits, rates. */
    final Map<Integer, Map<String, Object>> products = new java.util.LinkedHashMap<>();

    /** Piggy banks' accumulation services, by deposit id (AccumulationServiceModel's fields). */
    final Map<Long, Map<String, Object>> accumulationServices = new HashMap<>();

    DepositDesk(BankServer bank) {
        this.bank = bank;
    }

    /** Money paid into (amount above zero) or taken from the deposit on this day; the balance follows. */
    void addMovement(BankServer.User user, long depositId, long date, double amount) {
        Map<String, Object> deposit = bank.ownDeposit(user, depositId);
        double balance = BankServer.cents(((Number) deposit.get("balance")).doubleValue() + amount);
        deposit.put("balance", balance);
        deposit.put("balanceGel", balance * BankServer.gelRate((String) deposit.get("currency")));
        movements.computeIfAbsent(depositId, id -> new ArrayList<>()).add(BankServer.map("transactionDate", date,
                "receivedBenefitAmount", 0.0, "depositedAmount", Math.max(amount, 0), "balance", balance,
                "withdrewAmount", Math.max(-amount, 0)));
    }

    void offerProduct(int code, String name, double minAmount, double maxAmount, double cancellationRate) {
        products.put(code, BankServer.map("code", code, "name", name, "minAmount", minAmount, "maxAmount", maxAmount,
                "cancellationRate", cancellationRate, "pricing", new ArrayList<Map<String, Object>>()));
    }

    @SuppressWarnings("unchecked")
    void addRate(int code, String currency, int termInMonths, double interestRate) {
        ((List<Map<String, Object>>) products.get(code).get("pricing")).add(BankServer.map("accrualPeriod", "AtMaturity",
                "currency", currency, "termInMonth", termInMonths, "interestRate", interestRate));
    }

    /** The yearly rate that interest paid monthly and added to the deposit comes to. */
    static double effectiveRate(double interestRate) {
        return BankServer.cents((Math.pow(1 + interestRate / 100 / 12, 12) - 1) * 100);
    }

    @SuppressWarnings("unchecked")
    MockResponse terms(Map<String, Object> product) {
        List<Map<String, Object>> pricing = (List<Map<String, Object>>) product.get("pricing");
        List<String> currencies = new ArrayList<>();
        List<Map<String, Object>> cancellation = new ArrayList<>();
        for (Map<String, Object> rate : pricing) {
            if (!currencies.contains(rate.get("currency"))) {
                currencies.add((String) rate.get("currency"));
                cancellation.add(BankServer.map("currency", rate.get("currency"), "rate", product.get("cancellationRate")));
            }
        }
        return bank.json(200, BankServer.map("minAmount", product.get("minAmount"), "maxAmount", product.get("maxAmount"),
                "prematureCancellationInterestRate", cancellation, "allowedCurrency", currencies, "pricingInfo", pricing,
                "effectivePricingInfo", pricing, "dashboardPricing",
                BankServer.map("interneBankPricing", pricing, "rsPricing", new ArrayList<>()), "productCode", product.get("code")));
    }

    /** A piggy bank: a savings account with a goal, filled each month with a fixed amount from the account. */
    long addPiggyBank(BankServer.User user, String name, double goal, double balance, double monthly, String fromIban) {
        long id = bank.addDeposit(user.username, name, "Piggy bank", "GEL", balance, 2.0);
        Map<String, Object> deposit = bank.ownDeposit(user, id);
        deposit.put("productCode", "SAVING");
        deposit.put("savingAccountDetails", BankServer.map("openDate", System.currentTimeMillis() / 1000,
                "receivedBenefit", 0.0, "collectedBenefit", 0.0, "benefitToReceive", 0.0,
                "benefitReceivePeriod", "MONTHLY", "hasAccumulationService", true));
        accumulationServices.put(id, BankServer.map("id", (int) id, "depositId", (int) id,
                "depositAccount", deposit.get("iban"), "depositCurrency", "GEL", "image", "", "name", name,
                "collectedAmount", balance, "amountToBeCollected", goal,
                "cashbackAccumulationMethods", new ArrayList<>(), "standingOrderAccumulationMethods", new ArrayList<>(),
                "fixedAmountAccumulationMethods", List.of(BankServer.map("id", 1, "typeId", 2, "unitType", 1,
                        "activationDate", System.currentTimeMillis() / 1000, "accounts", List.of(BankServer.map(
                                "account", fromIban, "currency", "GEL")), "amount", monthly)),
                "roundingAccumulationMethods", new ArrayList<>()));
        return id;
    }

    /** A PDF document naming the deposit and its balance, as the bank's details download holds them. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("%PDF-1.4\n");
        for (String line : lines) {
            text.append("% ").append(line).append('\n');
        }
        return text.append("%%EOF\n").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Deposits registered to open, awaiting confirmation, by payment id: owner, account, paid amount, the deposit. */
    final Map<String, Object[]> openings = new HashMap<>();

    /** Checks a deposit to open against the product and the account, and holds it for confirmation. */
    @SuppressWarnings("unchecked")
    MockResponse register(BankServer.User user, Map<?, ?> body) {
        Map<String, Object> product = body.get("productCode") instanceof Number
                ? products.get(((Number) body.get("productCode")).intValue()) : null;
        Map<String, Object> from = bank.ownAccount(user, body.get("fromAccountId"));
        double amount = body.get("amount") instanceof Number ? ((Number) body.get("amount")).doubleValue() : 0;
        String currency = BankServer.text(body.get("depositCurrency"));
        if (product == null || from == null) {
            return bank.refusal("INVALID_ACCOUNT", "Choose your own account and a deposit the bank offers");
        }
        if (amount < (Double) product.get("minAmount") || amount > (Double) product.get("maxAmount")) {
            return bank.refusal("INVALID_AMOUNT", "The amount must be from " + product.get("minAmount") + " to "
                    + product.get("maxAmount"));
        }
        boolean priced = ((List<Map<String, Object>>) product.get("pricing")).stream().anyMatch(rate ->
                rate.get("currency").equals(currency) && rate.get("termInMonth").equals(whole(body.get("termInMonth")))
                        && rate.get("interestRate").equals(body.get("interestRate")));
        if (!priced) {
            return bank.refusal("INVALID_TERMS", "The bank offers no such rate and term in " + currency);
        }
        double paid = amount * BankServer.gelRate(currency) / BankServer.gelRate((String) from.get("currency"));
        if (paid > BankServer.available(from)) {
            return bank.refusal("InsufficientFund", "There is not enough money on " + from.get("friendlyName"));
        }
        String paymentId = java.util.UUID.randomUUID().toString();
        openings.put(paymentId, new Object[] {user, from, paid, body});
        return bank.json(200, BankServer.map("id", paymentId, "status", "Registered", "possibleToBeApproved", true,
                "twoFactorType", "None", "validationId", null));
    }

    static Integer whole(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    /** Pays the registered deposit from the account and opens it. */
    MockResponse confirm(BankServer.User user, Map<?, ?> body) {
        String paymentId = BankServer.text(body.get("paymentId"));
        Object[] opening = openings.get(paymentId);
        if (opening == null || opening[0] != user) {
            return bank.refusal("INVALIDOPERATION", "Operation " + paymentId + " not found");
        }
        @SuppressWarnings("unchecked") Map<String, Object> from = (Map<String, Object>) opening[1];
        if ((double) opening[2] > BankServer.available(from)) {
            return bank.refusal("InsufficientFund", "There is not enough money on " + from.get("friendlyName"));
        }
        openings.remove(paymentId);
        BankServer.addToBalance(from, -(double) opening[2]);
        Map<?, ?> deposit = (Map<?, ?>) opening[3];
        bank.addDeposit(user.username, (String) deposit.get("name"), (String) products.get(whole(deposit.get("productCode")))
                .get("name"), (String) deposit.get("depositCurrency"), ((Number) deposit.get("amount")).doubleValue(),
                ((Number) deposit.get("interestRate")).doubleValue());
        return bank.json(200, BankServer.map("id", paymentId, "status", "Success", "possibleToBeApproved", false,
                "twoFactorType", "None", "validationId", null));
    }

    MockResponse answer(String method, String path, RecordedRequest request, BankServer.User user) {
        if ("POST".equals(method) && path.equals("/api/deposit/V1/registration/register")) {
            return register(user, bank.jsonBody(request));
        }
        if ("POST".equals(method) && path.equals("/api/deposit/V1/registration/confirm")) {
            return confirm(user, bank.jsonBody(request));
        }
        if (!"GET".equals(method)) {
            return null;
        }
        List<String> segments = request.getRequestUrl().pathSegments();
        if (path.equals("/api/deposit/V1/AccumulationService")) {
            String id = request.getRequestUrl().queryParameter("depositId");
            Map<String, Object> service = id != null && id.matches("\\d+") && bank.ownDeposit(user, Long.parseLong(id)) != null
                    ? accumulationServices.get(Long.parseLong(id)) : null;
            return service == null ? bank.refusal("INVALID_DEPOSIT", "No piggy bank " + id)
                    : bank.json(200, List.of(service));
        }
        if (path.equals("/api/deposit/V1/registration/enabled-product-list")) {
            List<Map<String, Object>> enabled = new ArrayList<>();
            products.values().forEach(p -> enabled.add(BankServer.map("code", p.get("code"), "name", p.get("name"))));
            return bank.json(200, enabled);
        }
        if (path.startsWith("/api/deposit/V1/registration/")) {
            String code = request.getRequestUrl().queryParameter("ProductCode");
            Map<String, Object> product = code != null && code.matches("\\d+") ? products.get(Integer.parseInt(code)) : null;
            if (product == null) {
                return bank.refusal("Forbidden", "This deposit can't be opened in the app");
            }
            if (path.equals("/api/deposit/V1/registration/terms")) {
                return terms(product);
            }
            if (path.equals("/api/deposit/V1/registration/effective-interest-rate")) {
                return bank.json(200, effectiveRate(Double.parseDouble(request.getRequestUrl().queryParameter("InterestRate"))));
            }
            if (path.equals("/api/deposit/V1/registration/agreement-sample/pdf")) {
                okhttp3.HttpUrl url = request.getRequestUrl();
                return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf")
                        .setBody(new Buffer().write(pdf("Agreement: " + product.get("name") + " " + url.queryParameter("Name"),
                                "Amount " + url.queryParameter("Amount") + " " + url.queryParameter("DepositCurrency"),
                                "Term " + url.queryParameter("TermInMonth") + " months")));
            }
            if (path.equals("/api/deposit/V1/registration/effective-interest-rate-list")) {
                // For each currency, the effective rate of the term asked for (or the nearest shorter one).
                int months = Integer.parseInt(request.getRequestUrl().queryParameter("TermInMonth"));
                Map<String, Map<String, Object>> best = new java.util.LinkedHashMap<>();
                @SuppressWarnings("unchecked") List<Map<String, Object>> pricing = (List<Map<String, Object>>) product.get("pricing");
                for (Map<String, Object> rate : pricing) {
                    if ((Integer) rate.get("termInMonth") <= months) {
                        best.put((String) rate.get("currency"), BankServer.map("accrualPeriod",
                                request.getRequestUrl().queryParameter("accrualPeriod"), "currency", rate.get("currency"),
                                "termInMonth", months, "interestRate", effectiveRate((Double) rate.get("interestRate"))));
                    }
                }
                return bank.json(200, new ArrayList<>(best.values()));
            }
        }
        if (path.startsWith("/api/deposit/V1/deposits/statement/")) {
            String id = segments.get(segments.size() - 1);
            Map<String, Object> deposit = id.matches("\\d+") ? bank.ownDeposit(user, Long.parseLong(id)) : null;
            if (deposit == null) {
                return bank.refusal("INVALID_DEPOSIT", "Deposit " + id + " not found");
            }
            List<Map<String, Object>> list = new ArrayList<>(movements.getOrDefault(Long.parseLong(id), new ArrayList<>()));
            java.util.Collections.reverse(list); // newest first
            return bank.json(200, list);
        }
        if (path.startsWith("/api/deposit/V2/deposits/details/") && path.endsWith("/pdf")) {
            String id = segments.get(segments.size() - 2);
            Map<String, Object> deposit = id.matches("\\d+") ? bank.ownDeposit(user, Long.parseLong(id)) : null;
            if (deposit == null) {
                return bank.refusal("INVALID_DEPOSIT", "Deposit " + id + " not found");
            }
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf")
                    .setBody(new Buffer().write(pdf("Deposit " + deposit.get("name"), "Type " + deposit.get("typeName"),
                            "Balance " + deposit.get("balance") + " " + deposit.get("currency"),
                            "Interest rate " + deposit.get("interestRate") + " %")));
        }
        return null;
    }
}
