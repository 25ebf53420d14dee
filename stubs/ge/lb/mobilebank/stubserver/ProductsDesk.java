// Stand-in for the bank's account and product endpoints behind My Products (part of the bank's server, which
// can't be had): a transaction's details and its receipt PDF (api/transaction/V2/transactions/details,
// .../export/pdf); an account's details by IBAN (api/account/V2/debit|current/accounts/{iban}) and its requisites and
// details PDFs (api/account/V2/account/{iban}/{currency}/requisites/pdf, api/account/V2/debit/details/{iban}/pdf),
// an IBAN's currency order (api/account/V2/account/SetAccountCurrencyPriorities); renaming an account (api/account/V2/account/property/friendlyname); an account's statement PDF for a period (api/transaction/V2/statements/export/pdf), answered from the transactions
// and accounts the server holds. The FAQ: its categories and each category's questions and answers in the app's
// context (api/faq/V1/faq/context-key/{context}/categories, api/faq/V1/faq?categoryId=&context=), as the bank
// publishes them (BankServer.addFaq).
package ge.lb.mobilebank.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

final class ProductsDesk {

    private final BankServer bank;

    /** The FAQ's questions (FAQContentModel's fields plus categoryId and context), in the order published. */
    final List<Map<String, Object>> faq = new java.util.ArrayList<>();
    /** Each user's investments (InvestmentModel's fields) and, by investment id, their statements. */
    final Map<BankServer.User, List<Map<String, Object>>> investments = new java.util.HashMap<>();
    final Map<Long, List<Map<String, Object>>> investmentStatements = new java.util.HashMap<>();
    /** Users the pension fund counts as members, and those who joined through the app. */
    final java.util.Set<BankServer.User> pensionMembers = new java.util.HashSet<>();
    final java.util.Set<BankServer.User> pensionJoined = new java.util.HashSet<>();
    /** Pension savings by user (members who joined), and a social amount due (SocialAmountInfoModel's fields). */
    final Map<BankServer.User, Double> pensionSavings = new java.util.HashMap<>();
    final Map<BankServer.User, Map<String, Object>> socialAmounts = new java.util.HashMap<>();
    /** Each user's payment orders (CurrentTaskModel's fields). */
    final Map<BankServer.User, List<Map<String, Object>>> tasks = new java.util.HashMap<>();
    /** The cashback categories offered (Category's fields). */
    final List<Map<String, Object>> cashbackCategories = new java.util.ArrayList<>();
    /** Cashback earned by IBAN: category id to amount. */
    final Map<String, Map<Integer, Double>> cashbackEarned = new java.util.HashMap<>();
    /** The chosen cashback category by IBAN. */
    final Map<String, Integer> chosenCategories = new java.util.HashMap<>();
    /** Seeded transactions' other side, type and offered actions, by transaction id (setCounterparty). */
    final Map<String, Map<String, Object>> counterparties = new java.util.HashMap<>();
    /** The FAQ's categories, id to name, in the order published. */
    final Map<String, String> faqCategories = new java.util.LinkedHashMap<>();

    ProductsDesk(BankServer bank) {
        this.bank = bank;
    }

    /** The FAQ, which visitors read before logging in too (no token needed); null for other requests. */
    MockResponse dispatchPublic(String method, String path, RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        if ("GET".equals(method) && path.startsWith("/api/faq/V1/faq/context-key/") && path.endsWith("/categories")) {
            String context = url.pathSegments().get(5);
            List<Object> categories = new java.util.ArrayList<>();
            for (Map.Entry<String, String> c : faqCategories.entrySet()) {
                if (faq.stream().anyMatch(q -> c.getKey().equals(q.get("categoryId")) && q.get("context").equals(context))) {
                    categories.add(BankServer.map("id", c.getKey(), "name", c.getValue()));
                }
            }
            return bank.json(200, categories);
        }
        if ("GET".equals(method) && path.equals("/api/faq/V1/faq")) {
            List<Object> found = new java.util.ArrayList<>();
            for (Map<String, Object> q : faq) {
                if (q.get("context").equals(url.queryParameter("context")) && (url.queryParameter("categoryId") == null
                        || url.queryParameter("categoryId").equals(q.get("categoryId")))) {
                    found.add(BankServer.map("id", q.get("id"), "question", q.get("question"), "answer", q.get("answer")));
                }
            }
            return bank.json(200, found);
        }
        return null;
    }

    /** The answer to an endpoint of this desk, or null when the request is not one of them. */
    MockResponse dispatch(String method, String path, RecordedRequest request, BankServer.User user) {
        HttpUrl url = request.getRequestUrl();
        if ("GET".equals(method) && path.equals("/api/transaction/V2/transactions/details")) {
            Map<String, Object> t = transaction(user, url);
            return t == null ? bank.refusal("TRANSACTION_NOT_FOUND", "No such transaction") : bank.json(200, details(user, t));
        }
        if ("GET".equals(method) && path.equals("/api/transaction/V2/transactions/export/pdf")) {
            Map<String, Object> t = transaction(user, url);
            return t == null ? bank.refusal("TRANSACTION_NOT_FOUND", "No such transaction") : pdf(receipt(t));
        }
        if ("GET".equals(method) && path.equals("/api/transaction/V2/statements/export/pdf")) {
            Map<String, Object> account = bank.ownAccount(user, Integer.valueOf(url.queryParameter("AccountId")));
            return account == null ? bank.refusal("ACCOUNT_NOT_FOUND", "No such account")
                    : pdf(statement(user, account, Long.parseLong(url.queryParameter("StartDate")),
                            Long.parseLong(url.queryParameter("EndDate"))));
        }
        if ("PUT".equals(method) && path.equals("/api/loan/V1/loans")) {
            Map<?, ?> body = bank.jsonBody(request);
            BankServer.Loan loan = bank.loansById.get(BankServer.text(body.get("loanId")));
            String name = BankServer.text(body.get("friendlyName")).trim();
            if (loan == null || loan.owner != user) {
                return bank.refusal("LOAN_NOT_FOUND", "No such loan");
            }
            if (name.isEmpty() || name.length() > 30) {
                return bank.refusal("INVALID_NAME", "A name has 1 to 30 characters");
            }
            loan.friendlyName = name;
            return new MockResponse().setResponseCode(200);
        }
        if ("PUT".equals(method) && path.equals("/api/deposit/V1/deposits")) {
            Map<?, ?> body = bank.jsonBody(request);
            String name = BankServer.text(body.get("name")).trim();
            for (Map<String, Object> d : bank.userDeposits.getOrDefault(user, List.of())) {
                if (String.valueOf(d.get("id")).equals(BankServer.text(body.get("depositId")))) {
                    if (name.isEmpty() || name.length() > 30) {
                        return bank.refusal("INVALID_NAME", "A name has 1 to 30 characters");
                    }
                    d.put("name", name);
                    return new MockResponse().setResponseCode(200);
                }
            }
            return bank.refusal("DEPOSIT_NOT_FOUND", "No such deposit");
        }
        if ("PUT".equals(method) && path.equals("/api/account/V2/account/property/primary")) {
            Map<?, ?> body = bank.jsonBody(request);
            Map<String, Object> account = bank.ownAccount(user, body.get("accountId"));
            if (account == null || !account.get("iban").equals(body.get("iban"))) {
                return bank.refusal("ACCOUNT_NOT_FOUND", "No such account");
            }
            if (!Boolean.TRUE.equals(account.get("canBePrimary"))) {
                return bank.refusal("CANNOT_BE_PRIMARY", "This account can't be the primary one");
            }
            for (Map<String, Object> a : bank.userAccounts.get(user)) {
                a.put("primary", a == account);
            }
            return new MockResponse().setResponseCode(200);
        }
        if ("PUT".equals(method) && path.equals("/api/account/V2/account/property/friendlyname")) {
            Map<?, ?> body = bank.jsonBody(request);
            Map<String, Object> account = bank.ownAccount(user, body.get("accountId"));
            String name = BankServer.text(body.get("friendlyName")).trim();
            if (account == null || !account.get("iban").equals(body.get("iban"))) {
                return bank.refusal("ACCOUNT_NOT_FOUND", "No such account");
            }
            if (name.isEmpty() || name.length() > 30) {
                return bank.refusal("INVALID_NAME", "A name has 1 to 30 characters");
            }
            account.put("friendlyName", name);
            account.put("name", name);
            return new MockResponse().setResponseCode(200);
        }
        if ("PUT".equals(method) && path.equals("/api/account/V2/account/SetAccountCurrencyPriorities")) {
            Map<?, ?> body = bank.jsonBody(request);
            List<Map<String, Object>> accounts = accounts(user, BankServer.text(body.get("iban")), null);
            List<?> order = (List<?>) body.get("accountCurrencies");
            if (accounts.isEmpty() || order == null || order.size() != accounts.size()) {
                return bank.refusal("INVALID_ORDER", "Order every currency of the account");
            }
            for (Object o : order) {
                List<Map<String, Object>> inCurrency = accounts(user, BankServer.text(body.get("iban")),
                        BankServer.text(((Map<?, ?>) o).get("currency")));
                if (inCurrency.isEmpty()) {
                    return bank.refusal("INVALID_ORDER", "The account has no " + ((Map<?, ?>) o).get("currency"));
                }
                inCurrency.get(0).put("orderIndex", BankServer.whole(((Map<?, ?>) o).get("order")));
            }
            return new MockResponse().setResponseCode(200);
        }
        if ("GET".equals(method) && path.startsWith("/api/account/V2/credit/details/") && path.endsWith("/pdf")) {
            Map<String, Object> account = bank.ownAccount(user, Integer.valueOf(url.pathSegments().get(5)));
            Map<?, ?> detail = account == null ? null : (Map<?, ?>) account.get("creditCardDetail");
            return detail == null ? bank.refusal("CREDIT_NOT_FOUND", "No such credit card")
                    : pdf("Credit card " + account.get("iban") + ": limit " + detail.get("limit") + " "
                            + account.get("currency") + ", used " + detail.get("balance") + ", interest "
                            + detail.get("interestRate") + "%");
        }
        if ("GET".equals(method) && path.equals("/api/account/V2/account/card")) {
            List<Object> cards = new java.util.ArrayList<>();
            for (Map<String, Object> a : bank.userAccounts.getOrDefault(user, List.of())) {
                cards.addAll((List<?>) a.get("cards"));
            }
            return bank.json(200, cards);
        }
        if ("GET".equals(method) && path.startsWith("/api/transaction/V2/blocked-amounts/")
                && !path.equals("/api/transaction/V2/blocked-amounts/other")) {
            String cardId = url.pathSegments().get(4);
            List<Object> held = new java.util.ArrayList<>();
            for (Map<String, Object> b : bank.blockedAmounts.getOrDefault(user, List.of())) {
                if (cardId.equals(b.get("cardId"))) {
                    held.add(b);
                }
            }
            return bank.json(200, held);
        }
        if ("GET".equals(method) && path.equals("/api/widget/V1/Loyalty")) {
            double earned = 0;
            for (Map<String, Object> a : bank.userAccounts.getOrDefault(user, List.of())) {
                earned += cashbackEarned.getOrDefault((String) a.get("iban"), Map.of()).values().stream()
                        .mapToDouble(Double::doubleValue).sum();
            }
            return bank.json(200, BankServer.map("totalEarnedCashback", earned, "accumulativeCashback", 0.0));
        }
        if ("GET".equals(method) && path.equals("/api/account/V2/account/socialamountinfo")) {
            Map<String, Object> social = socialAmounts.get(user);
            return social == null ? new MockResponse().setResponseCode(204) : bank.json(200, social);
        }
        if ("GET".equals(method) && path.equals("/api/configuration/V1/pensions/status")) {
            // 2: saving, 3: a member who hasn't joined, 0: not a member
            return bank.json(200, BankServer.map("isActive", pensionJoined.contains(user) ? 2 : pensionMembers.contains(user) ? 3 : 0));
        }
        if ("GET".equals(method) && path.equals("/api/configuration/V1/pensions/amount")) {
            return pensionJoined.contains(user) ? bank.json(200, BankServer.map("amount", pensionSavings.getOrDefault(user, 0.0)))
                    : bank.refusal("NOT_PENSION_MEMBER", "You have no pension savings");
        }
        if ("GET".equals(method) && path.equals("/api/configuration/V1/pensions/agreement/html")) {
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><body><p style=\"text-align: justify\">" + pensionAgreement(user) + "</p></body></html>");
        }
        if ("GET".equals(method) && path.equals("/api/configuration/V1/pensions/agreement/get")) {
            return pdf(pensionAgreement(user));
        }
        if ("POST".equals(method) && path.equals("/api/configuration/V1/pensions/revoke")) {
            // The app posts here both to join (the agreement screen) and to leave (the consents): a member who
            // hasn't joined joins, one who has leaves.
            if (pensionJoined.remove(user)) {
                return new MockResponse().setResponseCode(200);
            }
            if (!pensionMembers.contains(user)) {
                return bank.refusal("NOT_PENSION_MEMBER", "You are not a member of the pension scheme");
            }
            pensionJoined.add(user);
            return new MockResponse().setResponseCode(200);
        }
        if ("GET".equals(method) && path.equals("/api/configuration/V1/pensions/is-member")) {
            return bank.json(200, BankServer.map("isMember", pensionJoined.contains(user)));
        }
        if ("GET".equals(method) && path.equals("/api/investments/V1/investments")) {
            return bank.json(200, investments.getOrDefault(user, List.of()));
        }
        if ("PUT".equals(method) && path.equals("/api/investments/V1/investments")) {
            Map<?, ?> body = bank.jsonBody(request);
            String name = BankServer.text(body.get("name")).trim();
            for (Map<String, Object> i : investments.getOrDefault(user, List.of())) {
                if (((Long) i.get("id")) == BankServer.whole(body.get("investmentId"))) {
                    if (name.isEmpty() || name.length() > 30) {
                        return bank.refusal("INVALID_NAME", "A name has 1 to 30 characters");
                    }
                    i.put("name", name);
                    return new MockResponse().setResponseCode(200);
                }
            }
            return bank.refusal("INVESTMENT_NOT_FOUND", "No such investment");
        }
        if ("GET".equals(method) && path.startsWith("/api/investments/V1/investments/statement/")) {
            long id = Long.parseLong(url.pathSegments().get(5));
            boolean own = investments.getOrDefault(user, List.of()).stream().anyMatch(i -> ((Long) i.get("id")) == id);
            return own ? bank.json(200, investmentStatements.getOrDefault(id, List.of()))
                    : bank.refusal("INVESTMENT_NOT_FOUND", "No such investment");
        }
        if ("GET".equals(method) && path.equals("/api/currenttask/V1/current-task")) {
            List<String> statuses = url.queryParameterValues("Status");
            List<Map<String, Object>> found = new java.util.ArrayList<>();
            for (Map<String, Object> t : tasks.getOrDefault(user, List.of())) {
                if (statuses.isEmpty() || statuses.contains(t.get("status"))) {
                    found.add(t);
                }
            }
            found.sort((a, b) -> Long.compare((Long) b.get("regDate"), (Long) a.get("regDate")));
            int from = Math.min(found.size(), url.queryParameter("Skip") == null ? 0 : Integer.parseInt(url.queryParameter("Skip")));
            int to = url.queryParameter("Take") == null ? found.size()
                    : Math.min(found.size(), from + Integer.parseInt(url.queryParameter("Take")));
            return found.isEmpty() ? new MockResponse().setResponseCode(204) : bank.json(200, found.subList(from, to));
        }
        if ("GET".equals(method) && path.equals("/api/currenttask/V1/current-task/details")) {
            for (Map<String, Object> t : tasks.getOrDefault(user, List.of())) {
                if (t.get("id").equals(url.queryParameter("Id"))) {
                    return bank.json(200, t);
                }
            }
            return bank.refusal("TASK_NOT_FOUND", "No such payment order");
        }
        if ("GET".equals(method) && path.equals("/api/cashback/V1/cashback-category/categories")) {
            return bank.json(200, BankServer.map("categories", cashbackCategories, "changeDayMax", 31L, "changeDayMin", 1L));
        }
        if ("GET".equals(method) && path.startsWith("/api/cashback/V1/cashback-category/account-details/")) {
            String iban = url.pathSegments().get(5);
            return accounts(user, iban, null).isEmpty() ? bank.refusal("ACCOUNT_NOT_FOUND", "No such account")
                    : bank.json(200, cashbackDetails(iban));
        }
        if ("POST".equals(method) && path.equals("/api/cashback/V1/cashback-category/update")) {
            Map<?, ?> body = bank.jsonBody(request);
            String iban = BankServer.text(body.get("iban"));
            if (accounts(user, iban, null).isEmpty()) {
                return bank.refusal("ACCOUNT_NOT_FOUND", "No such account");
            }
            int id = (int) BankServer.whole(body.get("categoryId"));
            if (id != 0 && cashbackCategory(id) == null) {
                return bank.refusal("CATEGORY_NOT_FOUND", "No such cashback category");
            }
            chosenCategories.put(iban, id);
            return new MockResponse().setResponseCode(200);
        }
        List<String> segments = url.pathSegments();
        boolean debit = path.startsWith("/api/account/V2/debit/accounts/");
        if ("GET".equals(method) && (debit || path.startsWith("/api/account/V2/current/accounts/"))) {
            List<Map<String, Object>> accounts = accounts(user, segments.get(segments.size() - 1), null);
            return accounts.isEmpty() ? bank.refusal("ACCOUNT_NOT_FOUND", "No such account")
                    : bank.json(200, accountDetails(accounts, bank.held(user, accounts.get(0))));
        }
        if ("GET".equals(method) && path.startsWith("/api/account/V2/account/") && path.endsWith("/requisites/pdf")) {
            List<Map<String, Object>> accounts = accounts(user, segments.get(4), segments.get(5));
            return accounts.isEmpty() ? bank.refusal("ACCOUNT_NOT_FOUND", "No such account")
                    : pdf("Requisites of " + accounts.get(0).get("iban") + " (" + accounts.get(0).get("currency") + "), "
                            + accounts.get(0).get("owner") + ", LB Bank, SWIFT LBGE22");
        }
        if ("GET".equals(method) && path.startsWith("/api/account/V2/debit/details/") && path.endsWith("/pdf")) {
            List<Map<String, Object>> accounts = accounts(user, segments.get(5), null);
            StringBuilder text = new StringBuilder("Account details of " + segments.get(5) + ":");
            for (Map<String, Object> a : accounts) {
                text.append(' ').append(((Map<?, ?>) a.get("balance")).get("availableBalance")).append(' ').append(a.get("currency"));
            }
            return accounts.isEmpty() ? bank.refusal("ACCOUNT_NOT_FOUND", "No such account") : pdf(text.toString());
        }
        return null;
    }

    /** The account's transactions from start to end (epoch seconds), oldest first. */
    String statement(BankServer.User user, Map<String, Object> account, long start, long end) {
        StringBuilder text = new StringBuilder("Statement of " + account.get("iban") + " " + account.get("currency") + ":");
        List<Map<String, Object>> found = new java.util.ArrayList<>();
        for (Map<String, Object> t : bank.transactions.getOrDefault(user, List.of())) {
            long date = (Long) t.get("transactionDate");
            if (t.get("iban").equals(account.get("iban")) && t.get("currency").equals(account.get("currency"))
                    && date >= start && date <= end) {
                found.add(t);
            }
        }
        found.sort((a, b) -> Long.compare((Long) a.get("transactionDate"), (Long) b.get("transactionDate")));
        for (Map<String, Object> t : found) {
            text.append(' ').append(t.get("description")).append(' ').append(t.get("amount")).append(';');
        }
        return text.toString();
    }

    static String pensionAgreement(BankServer.User user) {
        return "Pension savings agreement between LB Bank and " + user.firstName + " " + user.lastName;
    }

    long addInvestment(BankServer.User user, String name, String currency, double balance, double interestRate) {
        long id = 9000 + investmentStatements.size() + investments.values().stream().mapToInt(List::size).sum();
        long now = System.currentTimeMillis() / 1000;
        investments.computeIfAbsent(user, u -> new java.util.ArrayList<>()).add(BankServer.map("id", id, "name", name,
                "typeName", "Investment", "startDate", now - 90 * 86400L, "endDate", now + 275 * 86400L,
                "interestRate", interestRate, "currency", currency, "accountId", id, "iban", "GE00LB" + id,
                "imageUrl", bank.baseUrl + "images/products/investment.png", "balance", balance,
                "balanceGel", balance * BankServer.gelRate(currency), "plannedTotalInterestAmount", balance * interestRate / 100,
                "monthlyInterestAmount", balance * interestRate / 1200, "renewalAllowed", false,
                "interestAccrualPeriod", "Monthly", "isFillable", false, "isCertificate", false, "productCode", "INV",
                "amountAdd", false, "violationInFull", false, "trancheViolation", false, "hasPaymentHistory", true,
                "contractNumber", "INV-" + id));
        investmentStatements.put(id, new java.util.ArrayList<>());
        return id;
    }

    /** A payment order from the account to another bank's account (payType ToSomeoneExtrenal). */
    String addTask(BankServer.User user, Map<String, Object> from, String receiverIban, String receiverName, double amount,
            String description, String status, long regDate) {
        String id = java.util.UUID.randomUUID().toString();
        Map<String, Object> task = BankServer.map("id", id, "regDate", regDate, "status", status, "payType", "ToSomeoneExtrenal",
                "iBankUserId", user.sub, "statusCode", status, "iban", from.get("iban"), "amountGel",
                amount * BankServer.gelRate((String) from.get("currency")), "senderAccountId", from.get("id"),
                "senderIban", from.get("iban"), "senderCurrency", from.get("currency"), "senderAmount", amount,
                "senderAccountName", from.get("friendlyName"), "senderFirstName", user.firstName,
                "senderLastName", user.lastName, "receiverIban", receiverIban, "receiverCurrency", from.get("currency"),
                "receiverAmount", amount, "receiverName", receiverName, "receiverBankName", "Other Bank",
                "description", description, "fee", 0.0, "isConvert", false, "viewRate", 1.0, "subType", "");
        tasks.computeIfAbsent(user, u -> new java.util.ArrayList<>()).add(task);
        return id;
    }

    void setCreditCardTerms(Map<String, Object> account, double limit, double interestRate) {
        double available = (Double) ((Map<?, ?>) account.get("balance")).get("availableBalance");
        long now = System.currentTimeMillis() / 1000, day = 24 * 60 * 60;
        account.put("creditCardDetail", BankServer.map("id", account.get("id"), "creditLimitType", "LIMIT", "limit", limit,
                "balance", Math.max(0, limit - available), "interestRate", interestRate, "paymentDay", 15.0,
                "prevBillingDate", now - 20 * day, "endDate", now + 730 * day, "nextPaymentDate", now + 25 * day,
                "nextBillingDate", now + 10 * day, "zeroInterestRateAmount", 0.0, "zeroInterestPaymentDate", 0L,
                "principal", Math.max(0, limit - available), "accruedInterest", 0.0, "fixedCommission", 0.0,
                "fixedCommissionDebt", 0.0, "fee", 0.0, "penalty", 0.0, "terminated", false,
                "product", BankServer.map("productCode", "CC", "nameCore", account.get("friendlyName") + " card",
                        "repaymentService", false, "repaymentServiceType", ""),
                "cardType", "GOLD", "eomPayments", false));
    }

    @SuppressWarnings("unchecked")
    void setCreditCardRepayment(Map<String, Object> account, String type, double fixedCommission, double penalty,
            double zeroInterestRateAmount) {
        Map<String, Object> detail = (Map<String, Object>) account.get("creditCardDetail");
        detail.put("fixedCommission", fixedCommission);
        detail.put("fixedCommissionDebt", fixedCommission);
        detail.put("penalty", penalty);
        detail.put("zeroInterestRateAmount", zeroInterestRateAmount);
        detail.put("zeroInterestPaymentDate", detail.get("nextPaymentDate"));
        ((Map<String, Object>) detail.get("product")).put("repaymentService", true);
        ((Map<String, Object>) detail.get("product")).put("repaymentServiceType", type);
    }

    void earnCashback(String iban, int categoryId, double amount) {
        cashbackEarned.computeIfAbsent(iban, i -> new java.util.LinkedHashMap<>()).merge(categoryId, amount, Double::sum);
    }

    Map<String, Object> cashbackCategory(Object id) {
        for (Map<String, Object> c : cashbackCategories) {
            if (id instanceof Number && ((Number) c.get("id")).intValue() == ((Number) id).intValue()) {
                return c;
            }
        }
        return null;
    }

    /** CashbackDetailsModel's fields for the card's IBAN. */
    Map<String, Object> cashbackDetails(String iban) {
        int chosen = chosenCategories.getOrDefault(iban, 0);
        List<Object> amounts = new java.util.ArrayList<>();
        for (Map.Entry<Integer, Double> e : cashbackEarned.getOrDefault(iban, Map.of()).entrySet()) {
            Map<String, Object> c = cashbackCategory(e.getKey());
            amounts.add(BankServer.map("categoryName", c.get("title"), "categoryId", e.getKey(), "canChangeCategory", true,
                    "percent", c.get("percent"), "amount", e.getValue(), "accumulatedAmountByCategory", false));
        }
        return BankServer.map("categoryId", chosen, "canChangeCategory", true,
                "percent", chosen == 0 ? 0.0 : cashbackCategory(chosen).get("percent"), "accumulatedAmountByCategory", amounts);
    }

    /** The user's accounts under this IBAN (in this currency when given). */
    List<Map<String, Object>> accounts(BankServer.User user, String iban, String currency) {
        List<Map<String, Object>> found = new java.util.ArrayList<>();
        for (Map<String, Object> a : bank.userAccounts.getOrDefault(user, List.of())) {
            if (a.get("iban").equals(iban) && (currency == null || a.get("currency").equals(currency))) {
                found.add(a);
            }
        }
        return found;
    }

    /** DebitAccountModel's (and CurrentAccountModel's) fields for the accounts of one IBAN, with what their holds keep. */
    static Map<String, Object> accountDetails(List<Map<String, Object>> accounts, Map<String, Object> held) {
        Map<String, Object> first = accounts.get(0);
        List<Object> balances = new java.util.ArrayList<>(), ids = new java.util.ArrayList<>(), cards = new java.util.ArrayList<>();
        for (Map<String, Object> a : accounts) {
            balances.add(a.get("balance"));
            ids.add(a.get("id"));
            cards.addAll((List<?>) a.get("cards"));
        }
        return BankServer.map("friendlyName", first.get("friendlyName"), "iban", first.get("iban"), "primary", first.get("primary"),
                "hidden", first.get("hidden"), "blockedAmountInCurrency", held, "creditLimitInCurrency", null,
                "balances", balances, "balanceInCurrency", balances, "accountIds", ids, "creditLimits", List.of(),
                "cards", cards);
    }

    /** The user's transaction with the asked id and date (epoch seconds), or null. */
    Map<String, Object> transaction(BankServer.User user, HttpUrl url) {
        for (Map<String, Object> t : bank.transactions.getOrDefault(user, List.of())) {
            if (t.get("id").equals(url.queryParameter("id"))
                    && String.valueOf(t.get("transactionDate")).equals(url.queryParameter("TransactionDate"))) {
                return t;
            }
        }
        return null;
    }

    Map<String, Object> details(BankServer.User user, Map<String, Object> t) {
        double amount = (Double) t.get("amount");
        Map<String, Object> own = BankServer.map("bankName", "LB Bank", "bankCode", "LBGE22", "iban", t.get("iban"),
                "fullName", user.firstName + " " + user.lastName, "currency", t.get("currency"), "amount", Math.abs(amount),
                "identifierNumber", null, "taxCode", null, "accountName", null);
        Map<String, Object> seeded = counterparties.getOrDefault(t.get("id"), Map.of());
        String iban = (String) seeded.get("iban");
        String[] otherBank = iban == null ? null : bank.transferDesk.bankOf(iban);
        Map<String, Object> other = BankServer.map("bankName", otherBank == null ? "Other Bank" : otherBank[1],
                "bankCode", otherBank == null ? "OTHRGE22" : otherBank[0],
                "iban", iban == null ? "GE00OB" + Math.abs(t.get("id").hashCode()) : iban,
                "fullName", iban == null ? t.get("description") : seeded.get("name"),
                "currency", t.get("currency"), "amount", Math.abs(amount), "identifierNumber", seeded.get("personalNumber"),
                "taxCode", null, "accountName", null);
        return BankServer.map("documentNumber", "D-" + t.get("id").toString().substring(0, 8).toUpperCase(),
                "documentDate", t.get("transactionDate"), "sender", amount < 0 ? own : other,
                "receiver", amount < 0 ? other : own, "transactionDate", t.get("transactionDate"),
                "description", t.get("description"), "additionalDescription", null, "intermediarySwiftCode", null,
                "intermediaryBankName", null, "exchangeRate", null, "type", seeded.getOrDefault("type", "Card Transaction"),
                "thirdPersonName", null, "thirdPersonIdentificationNumber", null, "aplicantInfo", null,
                "transactionActionConfiguration", seeded.getOrDefault("actions", BankServer.map("canSaveAsTemplate", false,
                        "canAddAutomaticTransfer", false, "canReturnAmount", false, "canRepeatTransaction", false,
                        "repeatTransactionType", "")));
    }

    /**
     * The transaction's other side (an account of a bank TransferDesk knows, its holder and personal number), the
     * type the bank gives it, and the actions its details offer (TransactionActionConfiguration's flags).
     */
    void setCounterparty(String id, String type, String iban, String name, String personalNumber,
            boolean canReturnAmount, boolean canRepeatTransaction, boolean canSaveAsTemplate, boolean canAddAutomaticTransfer) {
        counterparties.put(id, BankServer.map("type", type, "iban", iban, "name", name, "personalNumber", personalNumber,
                "actions", BankServer.map("canSaveAsTemplate", canSaveAsTemplate,
                        "canAddAutomaticTransfer", canAddAutomaticTransfer, "canReturnAmount", canReturnAmount,
                        "canRepeatTransaction", canRepeatTransaction, "repeatTransactionType", "")));
    }

    /** A receipt's text, as the PDF's content. */
    static String receipt(Map<String, Object> t) {
        return "Receipt " + t.get("id") + ": " + t.get("description") + " " + t.get("amount") + " " + t.get("currency")
                + " on " + t.get("iban");
    }

    /** A one-page PDF carrying the text. */
    static MockResponse pdf(String text) {
        byte[] body = ("%PDF-1.4\n% " + text + "\n%%EOF\n").getBytes(StandardCharsets.UTF_8);
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf")
                .setBody(new Buffer().write(body));
    }
}
