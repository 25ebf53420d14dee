// Stand-in for the bank's pre-approved loan desk (api/loan/V2|V3/offer-request/...): the loans the bank offers the
// customer (each with its amount range, rate and term), the first payment's date for a chosen payment day, the
// insurance products, the registration of a loan on an offer (amount in the offer's range, to the customer's own GEL
// account, with an insurance product and a contact person), its agreement and schedule as PDF documents, the code
// texted for it and the disbursement under that code, which pays the amount into the account.
// Also the consumer loan request (api/loan/V2|V3/loan-request/...): its terms (amount and term range, currencies,
// lenders, loan types), the revenue-service and credit-info consents (pages and PDFs), the check that opens a request
// (the first one texts a six-digit code for the revenue-service consent), the code's check and resending, the
// customer's debts (the loans the bank holds for them), the code texted for the request, and the request itself.
// The micro-business loan request (api/loan/V1/loan-request-micro/...) is asked for the same way (its check texts no
// code), with the bank's cities and their branches to take the loan at.
package ge.lb.mobilebank.stubserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class LoanOfferDesk {

    private final BankServer bank;

    LoanOfferDesk(BankServer bank) {
        this.bank = bank;
    }

    /** The loans offered to each user (LoanOffersModel's fields). */
    final Map<BankServer.User, List<Map<String, Object>>> offers = new HashMap<>();
    /** The insurance products (InsuranceProductsModel's fields). */
    final List<Map<String, Object>> insurance = new ArrayList<>();
    /** Registered loans by request id: owner, offer, account, the request, the application, the texted code. */
    final Map<String, Object[]> requests = new HashMap<>();
    /** The loans paid out to each user: the registration requests as the app sent them. */
    final Map<BankServer.User, List<Map<?, ?>>> disbursed = new HashMap<>();

    /** The bank offers the user a loan of min..max GEL at this yearly rate over this many months. */
    public void offer(String username, String offerId, double min, double max, double apr, int months) {
        synchronized (bank) {
            offers.computeIfAbsent(bank.users.get(username), u -> new ArrayList<>()).add(BankServer.map(
                    "acceptableProducts", "", "apr", apr, "birthDate", "", "chanell", "MOBILE", "clientSegment", "",
                    "createDate", "", "disbursementFee", 1.0, "hedgedClient", 0, "hr", "", "id", offerId,
                    "identityNumber", "", "income", 0.0, "maxAmount", max, "minAmount", min,
                    "minDisbursementFeeAmount", 10.0, "month", months, "offerFromDate", "", "offerToDate", "",
                    "pCode", "", "productId", 1, "riskGrade", "", "status", 1, "type", "PRE_APPROVED",
                    "usedPTICa", 0.0, "usedPTINormal", 0.0, "usedPTIREAL", 0.0));
        }
    }

    /** An insurance company's product for the loans, at this rate (the app shows companies 5, 6 and 7). */
    public void addInsurance(int id, int companyId, String companyName, double rate) {
        synchronized (bank) {
            insurance.add(BankServer.map("id", id, "name", companyName + " life insurance", "companyId", companyId,
                    "companyName", companyName, "address", "Tbilisi", "taxCode", "40" + id, "rate", rate,
                    "allowedLoanProductIds", List.of(1), "informationSheetUrl",
                    bank.baseUrl + "insurance/" + id + ".pdf"));
        }
    }

    /** The account is a universal one, in which pre-approved loans are paid out (productId 1). */
    public void makeUniversal(String username, int accountId) {
        synchronized (bank) {
            bank.ownAccount(bank.users.get(username), accountId).put("productId", 1);
        }
    }

    public List<Map<?, ?>> disbursed(String username) {
        synchronized (bank) {
            return new ArrayList<>(disbursed.getOrDefault(bank.users.get(username), new ArrayList<>()));
        }
    }

    /** The first payment day-th of a month at least a month from now, at midnight UTC, in seconds. */
    static long firstPaymentDate(int day) {
        Calendar date = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        date.add(Calendar.MONTH, 1);
        if (date.get(Calendar.DAY_OF_MONTH) > day) {
            date.add(Calendar.MONTH, 1);
        }
        date.set(Calendar.DAY_OF_MONTH, day);
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        return date.getTimeInMillis() / 1000;
    }

    Map<String, Object> ownOffer(BankServer.User user, Object offerId) {
        for (Map<String, Object> offer : offers.getOrDefault(user, new ArrayList<>())) {
            if (offer.get("id").equals(BankServer.text(offerId))) {
                return offer;
            }
        }
        return null;
    }

    static Map<String, Object> fee(double fixed, double rate, double min) {
        return BankServer.map("fixedAmount", fixed, "id", 1, "maxAmount", 0.0, "minAmount", min, "name", "", "rate", rate);
    }

    MockResponse register(Map<?, ?> body, BankServer.User user) {
        Map<String, Object> offer = ownOffer(user, body.get("offerId"));
        Map<String, Object> account = bank.ownAccount(user, body.get("accountId"));
        double amount = body.get("amount") instanceof Number ? ((Number) body.get("amount")).doubleValue() : 0;
        Map<String, Object> product = null;
        for (Map<String, Object> p : insurance) {
            if (((Number) p.get("id")).longValue() == BankServer.whole(body.get("insuranceProductId"))) {
                product = p;
            }
        }
        if (offer == null) {
            return bank.refusal("OFFER_NOT_FOUND", "The bank offers you no such loan");
        }
        if (account == null || !"GEL".equals(account.get("currency"))) {
            return bank.refusal("ACCOUNT_NOT_FOUND", "Choose one of your GEL accounts");
        }
        double min = (Double) offer.get("minAmount"), max = (Double) offer.get("maxAmount");
        if (amount < min || amount > max) {
            return bank.refusal("INVALID_AMOUNT", "The amount must be " + min + " to " + max);
        }
        if (product == null || BankServer.text(body.get("contactPersonPhoneNumber")).isEmpty()) {
            return bank.refusal("INVALID_REQUEST", "Choose an insurance and name a contact person");
        }
        int months = ((Number) offer.get("month")).intValue();
        double monthlyRate = (Double) offer.get("apr") / 1200;
        double pmt = BankServer.cents(amount * monthlyRate / (1 - Math.pow(1 + monthlyRate, -months)));
        double lifeInsurance = BankServer.cents(amount * (Double) product.get("rate") / 100);
        String requestId = UUID.randomUUID().toString();
        Map<String, Object> application = BankServer.map("agreementNumber", "PL-" + requestId.substring(0, 8),
                "amount", amount, "borrowerId", user.username.hashCode(), "ccy", "GEL",
                "creditInfoFee", fee(1.5, 0, 0), "disbursementFee", fee(0, (Double) offer.get("disbursementFee"),
                        (Double) offer.get("minDisbursementFeeAmount")), "duration", months,
                "effectiveRate", BankServer.cents((Math.pow(1 + monthlyRate, 12) - 1) * 100), "endDate", 0,
                "firstPayment", pmt, "interestRate", offer.get("apr"), "lbAddress", "Tbilisi",
                "overduePenalty", fee(0, 0.27, 0), "pmt", pmt, "prePaymentFee", "0", "purpose", "Consumer",
                "registrationDate", (int) (System.currentTimeMillis() / 1000), "remainingAmount", amount,
                "withdrawalFee", null, "lifeInsurance", lifeInsurance);
        requests.put(requestId, new Object[] {user, offer, account, body, application, null});
        return bank.json(200, BankServer.map("application", application, "requestId", requestId,
                "twoFactorType", bank.digipassDesk.approveType(user)));
    }

    /** The consumer and micro-business loan requests' terms (LoanRequestConfigModel's fields); none until set. */
    Map<String, Object> consumerConfig;
    /** Consumer loan requests by operation id: owner, revenue-service code, request code, validation id. */
    final Map<Long, Object[]> operations = new HashMap<>();
    /** The users who consented (by texted code) to the revenue-service check. */
    final java.util.Set<BankServer.User> rsConsents = new java.util.HashSet<>();
    /** The consumer loan requests the bank took from each user, as the app sent them. */
    final Map<BankServer.User, List<Map<?, ?>>> consumerRequests = new HashMap<>();
    long nextOperation = 7001;

    /** The bank takes consumer and micro-business loan requests of min..max GEL over minMonths..maxMonths. */
    public void setConsumerLoanTerms(double min, double max, int minMonths, int maxMonths) {
        synchronized (bank) {
            consumerConfig = BankServer.map(
                    "currencies", List.of(BankServer.map("id", 1, "name", "GEL"), BankServer.map("id", 2, "name", "USD")),
                    "financialInstitutes", List.of(BankServer.map("id", 1, "name", "Liberty Bank", "code", "LB"),
                            BankServer.map("id", 2, "name", "Other bank", "code", "OTHER")),
                    "loanTypes", List.of(BankServer.map("id", 1, "name", "Consumer"), BankServer.map("id", 2, "name", "Mortgage")),
                    "amount", BankServer.map("min", min, "max", max),
                    "duration", BankServer.map("min", minMonths, "max", maxMonths));
        }
    }

    public List<Map<?, ?>> consumerLoanRequests(String username) {
        synchronized (bank) {
            return new ArrayList<>(consumerRequests.getOrDefault(bank.users.get(username), new ArrayList<>()));
        }
    }

    String textCode(BankServer.User user, int digits) {
        String code = String.format("%0" + digits + "d", bank.random.nextInt((int) Math.pow(10, digits)));
        bank.textedCodes.put(user, code);
        return code;
    }

    Object[] ownOperation(BankServer.User user, Object id) {
        Object[] operation = operations.get(BankServer.whole(id));
        return operation != null && operation[0] == user ? operation : null;
    }

    /** Cities with the bank's branches that hand out micro-business loans: city id, name, branches (id, name). */
    final Map<Integer, Object[]> cities = new java.util.LinkedHashMap<>();

    public void addBranchCity(int cityId, String city, Object... branchIdsAndNames) {
        synchronized (bank) {
            List<Map<String, Object>> branches = new ArrayList<>();
            for (int i = 0; i < branchIdsAndNames.length; i += 2) {
                branches.add(BankServer.map("id", branchIdsAndNames[i], "name", branchIdsAndNames[i + 1]));
            }
            cities.put(cityId, new Object[] {city, branches});
        }
    }

    /** The micro-business loan requests the bank took from each user, as the app sent them. */
    final Map<BankServer.User, List<Map<?, ?>>> microRequests = new HashMap<>();

    public List<Map<?, ?>> microLoanRequests(String username) {
        synchronized (bank) {
            return new ArrayList<>(microRequests.getOrDefault(bank.users.get(username), new ArrayList<>()));
        }
    }

    MockResponse consumer(String method, String path, RecordedRequest request, BankServer.User user) {
        boolean micro = path.startsWith("/api/loan/V1/loan-request-micro");
        String base = micro ? "/api/loan/V1/loan-request-micro/" : "/api/loan/V2/loan-request/";
        if (micro && "GET".equals(method) && path.equals(base + "cities")) {
            List<Map<String, Object>> found = new ArrayList<>();
            cities.forEach((id, city) -> found.add(BankServer.map("id", id, "name", city[0])));
            return bank.json(200, found);
        }
        if (micro && "GET".equals(method) && path.startsWith(base + "cities/")) {
            Object[] city = cities.get(Integer.parseInt(path.substring(path.lastIndexOf('/') + 1)));
            return city == null ? bank.refusal("CITY_NOT_FOUND", "The bank has no branches there")
                    : bank.json(200, city[1]);
        }
        if ("GET".equals(method) && path.equals(base + "configuration")) {
            return consumerConfig == null ? bank.refusal("Forbidden", "The bank takes no loan requests now")
                    : bank.json(200, consumerConfig);
        }
        if ("GET".equals(method) && path.startsWith(base) && path.contains("/agreement/")) {
            String title = path.contains("revenue-service") ? "Consent to the revenue service check"
                    : "Consent to the credit-info check";
            String who = user.firstName + " " + user.lastName;
            if (path.endsWith("/html")) {
                return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html")
                        .setBody("<html><body><h1>" + title + "</h1><p>" + who + "</p></body></html>");
            }
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf")
                    .setBody(new Buffer().write(DepositDesk.pdf(title, who)));
        }
        if ("POST".equals(method) && path.equals(base + "check")) {
            long id = nextOperation++;
            boolean otp = !micro && !rsConsents.contains(user);
            operations.put(id, new Object[] {user, otp ? textCode(user, 6) : null, null, null});
            return bank.json(200, BankServer.map("id", id, "phoneNumber", "5********", "otpRequire", otp));
        }
        if ("POST".equals(method) && (path.equals(base + "revenue-service/otp/check")
                || path.equals(base + "revenue-service/otp/resend"))) {
            Map<?, ?> body = bank.jsonBody(request);
            Object[] operation = ownOperation(user, body.get("operationId"));
            if (operation == null || operation[1] == null) {
                return bank.refusal("OPERATION_NOT_FOUND", "No request awaits a code");
            }
            if (path.endsWith("resend")) {
                operation[1] = textCode(user, 6);
            } else if (!operation[1].equals(body.get("code"))) {
                return bank.refusal("InvalidCode", "The code is wrong");
            } else {
                rsConsents.add(user);
            }
            return bank.json(200, BankServer.map("id", BankServer.whole(body.get("operationId")), "phoneNumber", "5********",
                    "otpRequire", false));
        }
        if ("GET".equals(method) && path.startsWith(base + "liabilities/")) {
            if (ownOperation(user, Long.parseLong(path.substring(path.lastIndexOf('/') + 1))) == null) {
                return bank.refusal("OPERATION_NOT_FOUND", "No such request");
            }
            List<Map<String, Object>> debts = new ArrayList<>();
            for (BankServer.Loan loan : bank.loansById.values()) {
                if (loan.owner == user) {
                    debts.add(BankServer.map("amount", loan.principal, "currencyId", "GEL".equals(loan.currency) ? 1 : 2,
                            "loanTypeId", 1, "financialInstituteId", 1));
                }
            }
            return debts.isEmpty() ? new MockResponse().setResponseCode(204) : bank.json(200, debts);
        }
        if ("POST".equals(method) && path.startsWith(base + "lbsecutiry/check/")) {
            Object[] operation = ownOperation(user, Long.parseLong(path.substring(path.lastIndexOf('/') + 1)));
            if (operation == null) {
                return bank.refusal("OPERATION_NOT_FOUND", "No such request");
            }
            operation[2] = textCode(user, 4);
            String sessionId = "CL-" + path.substring(path.lastIndexOf('/') + 1) + "-" + bank.hex(4);
            operation[3] = bank.awaitValidation(user.username, sessionId, "Otp", null, null);
            return bank.json(200, BankServer.map("twoFactorType", "Otp", "validationId", operation[3],
                    "sessionId", sessionId));
        }
        if ("POST".equals(method) && (path.equals("/api/loan/V3/loan-request") || path.equals("/api/loan/V1/loan-request-micro"))) {
            Map<?, ?> body = bank.jsonBody(request);
            Object[] operation = ownOperation(user, body.get("operationId"));
            if (operation == null || operation[2] == null) {
                return bank.refusal("OPERATION_NOT_FOUND", "No request awaits confirmation");
            }
            if (!operation[2].equals(body.get("twoFactorCode"))) {
                return bank.refusal("InvalidCode", "The code is wrong");
            }
            double amount = body.get("loanAmount") instanceof Number ? ((Number) body.get("loanAmount")).doubleValue() : 0;
            Map<?, ?> range = (Map<?, ?>) consumerConfig.get("amount");
            if (amount < (Double) range.get("min") || amount > (Double) range.get("max")) {
                return bank.refusal("INVALID_AMOUNT", "The amount must be " + range.get("min") + " to " + range.get("max"));
            }
            operations.remove(BankServer.whole(body.get("operationId")));
            if (micro && !cities.values().stream().anyMatch(c -> ((List<?>) c[1]).stream()
                    .anyMatch(b -> BankServer.whole(((Map<?, ?>) b).get("id")) == BankServer.whole(body.get("branchId"))))) {
                return bank.refusal("BRANCH_NOT_FOUND", "Choose one of the bank's branches");
            }
            (micro ? microRequests : consumerRequests).computeIfAbsent(user, u -> new ArrayList<>()).add(body);
            return new MockResponse().setResponseCode(200);
        }
        return null;
    }

    MockResponse answer(String method, String path, RecordedRequest request, BankServer.User user) {
        if (path.startsWith("/api/loan/V2/loan-request") || path.equals("/api/loan/V3/loan-request")
                || path.startsWith("/api/loan/V1/loan-request-micro")) {
            return consumer(method, path, request, user);
        }
        if (!path.contains("/offer-request/")) {
            return null;
        }
        if ("GET".equals(method) && path.equals("/api/loan/V2/offer-request/offers")) {
            List<Map<String, Object>> mine = offers.getOrDefault(user, new ArrayList<>());
            return mine.isEmpty() ? new MockResponse().setResponseCode(204) : bank.json(200, mine);
        }
        if ("GET".equals(method) && path.equals("/api/loan/V2/offer-request/first-payment-date")) {
            String day = request.getRequestUrl().queryParameter("firstPaymentDay");
            if (day == null || !day.matches("\\d+") || Integer.parseInt(day) < 1 || Integer.parseInt(day) > 28) {
                return bank.refusal("INVALID_DAY", "Choose a payment day from 1 to 28");
            }
            return bank.json(200, BankServer.map("firstPaymentDate", firstPaymentDate(Integer.parseInt(day))));
        }
        if ("GET".equals(method) && path.equals("/api/loan/V2/offer-request/insurance-products")) {
            return bank.json(200, insurance);
        }
        if ("POST".equals(method) && path.equals("/api/loan/V3/offer-request/register-loan")) {
            return register(bank.jsonBody(request), user);
        }
        String requestId = "GET".equals(method) ? request.getRequestUrl().queryParameter("requestId")
                : BankServer.text(bank.jsonBody(request).get("requestId"));
        Object[] loan = requests.get(requestId);
        if (loan == null || loan[0] != user) {
            return bank.refusal("REQUEST_NOT_FOUND", "No loan request " + requestId);
        }
        Map<?, ?> application = (Map<?, ?>) loan[4];
        if ("GET".equals(method) && (path.endsWith("/offer-request/agreement") || path.endsWith("/offer-request/schedule"))) {
            String title = path.endsWith("agreement") ? "Loan agreement " : "Repayment schedule ";
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf")
                    .setBody(new Buffer().write(DepositDesk.pdf(title + application.get("agreementNumber"),
                            "Amount " + application.get("amount") + " GEL over " + application.get("duration") + " months",
                            "Monthly payment " + application.get("pmt") + " GEL")));
        }
        if ("POST".equals(method) && path.equals("/api/loan/V2/offer-request/send-sms")) {
            String code = String.format("%04d", bank.random.nextInt(10000));
            loan[5] = code;
            bank.textedCodes.put(user, code);
            String validationId = bank.awaitValidation(user.username, requestId, "Otp", null, null);
            return bank.json(200, BankServer.map("requestId", requestId, "twoFactorType", "Otp",
                    "validationId", validationId));
        }
        if ("POST".equals(method) && path.equals("/api/loan/V3/offer-request/disburse-loan")) {
            Map<?, ?> body = bank.jsonBody(request);
            if (loan[5] == null || !loan[5].equals(body.get("twoFactorCode"))) {
                return bank.refusal("OtpInvalid", "The code is wrong");
            }
            requests.remove(requestId);
            offers.get(user).remove(loan[1]);
            @SuppressWarnings("unchecked")
            Map<String, Object> account = (Map<String, Object>) loan[2];
            BankServer.addToBalance(account, (Double) application.get("amount"));
            disbursed.computeIfAbsent(user, u -> new ArrayList<>()).add((Map<?, ?>) loan[3]);
            return new MockResponse().setResponseCode(200);
        }
        return null;
    }
}
