// Stand-in for the bank's server that the app's Retrofit interfaces call
// (ge.lb.mobilebank.data.data_providers.remote): for now the start path, i.e. the maintenance and
// version check (api/infrastructure/V1/maintenance), the token endpoint (connect/token, password and
// refresh_token grants), the user settings read after login (none saved: 204) and the user's accounts and credit cards
// (api/account/V3/account, api/account/V2/credit/accounts/). It serves on 127.0.0.1 with okhttp's
// mockwebserver and answers from the request and its own state (registered users, issued tokens,
// the maintenance flag and minimum app version that tests set). Paths of the Authy
// service go to AuthyDispatcher. Operation signing ("2FA kit"): validation status, signature info and
// signature approval (api/currenttask/V1/validation/*, api/identity/V1/operation/status). The identity
// check's session begin (external-api/begin/). The secret word's status, assign (validate, consent) and
// drop; standing orders (document check, create, list), the country list and direct debits.
// Password change; a secret-word operation's agreement text, texted code (operation/send2) and approval (manage/approve).
// Mobile top-up: a number's operator, the commission, the texted code and the payment (api/billing/V1/mobile/topups*).
// Transfers between own accounts (api/transfer/V2/between-own-accounts, registration and confirm).
// Account cards: block, unblock and its texted code (api/account/V*/account/card/*, account/send-two-factor).
// Digipass activation: confirmation number for an Authy registration token (api/configuration/V1/digipass/confirm_request).
// The main screen's start: the inbox's unread count and must-read message, the loan skipping offer, the bank contact;
// each account carries a product picture address (the product lists draw the first).
// Loans: the list, a complete prepayment's calculation, operation and submission (api/loan/V1/...).
// The home account feed: transactions, blocked amounts (card and other), banners and the credit-info check.
// ATMs and branches in the asked language (map/get?l=), no token needed.
// Exchange rates, national currency, calculator and limit, public before login (api/exchange/V2/exchange-rates*).
// Card-to-card transfers between own cards: card list, limit, transfer, texted code, confirm (api/*/V2/p2p*).
// Deposits: the list and a top-up's tranche percent, registration and confirm (api/deposit/V*/deposits*).
// DepositDesk, LoanDesk and RemittanceDesk answer the rest of the deposit, loan and remittance desks' endpoints;
// PiggyBankDesk the piggy banks' (api/deposit/V1/AccumulationService/*).
// Transfers to others, by phone or ID, to the budget, their templates and standing orders' delete/rename: TransferDesk.
// Cars and their fines, utility bills and templates, tags, mobile templates: BillDesk.
// Trusting a utility template, signed in Digipass or with a texted code: UtilityTrustDesk.
// Requests for a new credit card (api/account/V*/credit-card-request/*): CreditCardDesk.
package ge.lb.mobilebank.stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class BankServer extends Dispatcher {

    static final long TOKEN_LIFETIME_MILLIS = 60 * 60 * 1000L;

    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    final byte[] signingKey = new byte[32];
    final AuthyDispatcher authy = new AuthyDispatcher();
    final AuthDesk authDesk = new AuthDesk(this);
    final ProductsDesk productsDesk = new ProductsDesk(this);
    final TransferDesk transferDesk = new TransferDesk(this);
    final BillDesk billDesk = new BillDesk(this);
    final AutomaticPaymentDesk automaticPaymentDesk = new AutomaticPaymentDesk(this);
    final SwiftDesk swiftDesk = new SwiftDesk(this);
    final RegistrationDesk registrationDesk = new RegistrationDesk(this);
    final SettingsDesk settingsDesk = new SettingsDesk(this);
    final MockWebServer server = new MockWebServer();

    final Map<String, User> users = new HashMap<>();
    final Map<String, User> accessTokens = new HashMap<>();
    final Map<String, User> refreshTokens = new HashMap<>();

    boolean maintenance;
    String maintenanceMessage;
    int minAndroidVersion;
    String digipassType = "PUSH";

    static class User {
        String sub, username, password, firstName, lastName, phone;
        /** Customers confirmed their phone at the bank; the main screen asks the others to (contact info). */
        boolean phoneNumberVerified = true;
    }

    public BankServer() {
        random.nextBytes(signingKey);
        server.setDispatcher(this);
    }

    /** Serves on 127.0.0.1 (port 0: any free port); returns the base URL, ending in "/". */
    public String start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
        baseUrl = server.url("/").toString();
        return server.url("/").toString();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** The requests the app sent, in order (MockWebServer.takeRequest). */
    public MockWebServer server() {
        return server;
    }

    public AuthyDispatcher authy() {
        return authy;
    }

    /** Sign-in beyond the password grant: SMS second factor, session expiry. */
    public AuthDesk auth() {
        return authDesk;
    }

    /** A transfer template of the user to this account (SWIFT LBRTGE22: this bank); returns its id. */
    public synchronized int addTransferTemplate(String username, String name, String iban, String receiverName,
            String bankName, String swift, String currency) {
        return transferDesk.addTemplate(username, name, iban, receiverName, bankName, swift, currency);
    }

    /** A treasury code (nine digits: beneficiary, region, tax type) the bank pays taxes to, and its parts' names. */
    public synchronized void addTreasuryCode(String code, String beneficiary, String region, String taxType) {
        transferDesk.treasuryCodes.put(code, new String[] {beneficiary, region, taxType});
    }

    /** A saved receiver by phone of the user (the receiver's customer found by setPersonalInfo). */
    public synchronized void addIdPhoneTemplate(String username, String name, String receiverNameMask, String phone) {
        transferDesk.idPhoneTemplates.computeIfAbsent(users.get(username), u -> new java.util.ArrayList<>()).add(map(
                "id", "T" + transferDesk.nextTemplateId++, "name", name, "receiverNameMask", receiverNameMask,
                "imageId", null, "payType", "ToSomeoneByMobile", "receiverPhoneNumber", phone,
                "receiverPersonalNumber", null, "receiverIbanMask", "GE00****0000", "receiverCurrency", "GEL",
                "receiverAccountHash", hex(8), "description", null, "receiverPhoneCountryCode", "+995"));
    }

    /** The user's receivers by phone or personal number saved as templates (IDPhoneTransferTModel's fields). */
    public synchronized java.util.List<Map<String, Object>> idPhoneTemplates(String username) {
        return transferDesk.idPhoneTemplates.getOrDefault(users.get(username), new java.util.ArrayList<>());
    }

    /** The user's templates as the templates list returns them (TemplateModel's fields). */
    public synchronized java.util.List<Map<String, Object>> transferTemplates(String username) {
        return transferDesk.templates.getOrDefault(users.get(username), new java.util.ArrayList<>());
    }

    /** A budget template of the user for paying their own taxes to this treasury code; returns its id. */
    public synchronized int addBudgetTemplate(String username, String name, String treasuryCode) {
        return transferDesk.addBudgetTemplate(username, name, treasuryCode);
    }

    /** An account in another bank (its SWIFT code and name), found by the receiver check with this holder. */
    public synchronized void addOtherBankAccount(String iban, String holder, String swiftCode, String bankName) {
        transferDesk.addOtherBankAccount(iban, holder, swiftCode, bankName);
    }

    /** Transfers by phone (country code +995) or personal number find this customer. */
    public synchronized void setPersonalInfo(String username, String phone, String personalNumber) {
        transferDesk.setPersonalInfo(username, phone, personalNumber);
    }

    /** The car registry knows this car number with this technical passport. */
    public synchronized void registerCar(String number, String techPassport) {
        billDesk.registry.put(number, techPassport);
    }

    /**
     * A monthly standing order of the user, from their first account, to someone else's account, as the app would have
     * created it.
     */
    public synchronized void addStandingOrder(String username, String name, String receiverIban, String receiverName,
            double amount, String currency) {
        createStandingOrder(users.get(username), map("name", name, "amount", amount, "receiverIban", receiverIban,
                "receiverName", receiverName, "currency", currency, "frequencyType", "Monthly", "payDay", 5,
                "fromAccountId", userAccounts.get(users.get(username)).get(0).get("id")), true);
    }

    /** A foreign bank that SWIFT transfers may go to. */
    public synchronized void addForeignBank(String swiftCode, String name, String country, String address) {
        swiftDesk.foreignBanks.add(map("swiftCode", swiftCode, "name", name, "country", country, "address", address));
    }

    /** The utility provider takes direct debits. */
    public synchronized void takeDirectDebits(int providerId) {
        automaticPaymentDesk.directDebitProviders.add(providerId);
    }

    /**
     * A fixed monthly direct debit of the user's utility template for this subscriber (of a provider taking direct
     * debits), from the account, as the app would have created it; returns its id.
     */
    public synchronized int addDirectDebit(String username, String serviceName, int providerId, String number,
            int accountId, double amount) {
        MockResponse created = automaticPaymentDesk.createDirectDebit(users.get(username), map("serviceName", serviceName,
                "providerId", providerId, "identifier", number, "accountId", accountId, "amount", amount, "paymentType", "Fixed",
                "paymentDay", 5, "retryPeriod", 3, "serviceStartDate", System.currentTimeMillis() / 1000));
        if (!created.getStatus().contains(" 200 ")) {
            throw new IllegalStateException(created.getBody().readUtf8());
        }
        java.util.List<Map<String, Object>> debits = directDebits(username);
        return ((Number) debits.get(debits.size() - 1).get("id")).intValue();
    }

    /** The user's direct debits (DirectDebitModel's fields). */
    public synchronized java.util.List<Map<String, Object>> directDebits(String username) {
        return directDebits.getOrDefault(users.get(username), new java.util.ArrayList<>());
    }

    /** The user's standing orders (StandingOrderModel's fields). */
    public synchronized java.util.List<Map<String, Object>> standingOrders(String username) {
        return standingOrders.getOrDefault(users.get(username), new java.util.ArrayList<>());
    }

    /** A car of the user (the registry knows it with this technical passport); returns its id. */
    public synchronized int addCar(String username, String name, String number, String techPassport) {
        billDesk.registry.put(number, techPassport);
        int id = billDesk.nextCarId++;
        billDesk.cars.computeIfAbsent(users.get(username), u -> new java.util.ArrayList<>()).add(new HashMap<>(map("id", id,
                "name", name, "number", number, "techPassport", techPassport, "ownerIdentifier", "", "isMine", true)));
        return id;
    }

    /** A utility provider taking this commission per paid bill. */
    public synchronized void addUtilityProvider(int providerId, String name, double commission) {
        billDesk.utilityProviders.put(providerId, new Object[] {name, commission});
    }

    /** A subscriber of the provider, under this number, owing this much. */
    public synchronized void addSubscriber(int providerId, String number, String name, double debt) {
        billDesk.subscribers.put(providerId + "/" + number, new Object[] {name, debt});
    }

    /** What the subscriber owes the provider now. */
    public synchronized double subscriberDebt(int providerId, String number) {
        return (double) billDesk.subscribers.get(providerId + "/" + number)[1];
    }

    /** A utility template of the user for this subscriber of the provider; returns its id. */
    public synchronized int addUtilityTemplate(String username, int providerId, String number) {
        int id = billDesk.nextUtilityTemplateId++;
        billDesk.utilityTemplates.computeIfAbsent(users.get(username), u -> new java.util.ArrayList<>()).add(map("id", id,
                "providerId", providerId, "providerName", billDesk.utilityProviders.get(providerId)[0],
                "abonentInfo", null, "amountChangeable", true, "maximumAmount", 10000.0, "minimumAmount", 0.01,
                "serviceNames", new java.util.ArrayList<>(), "providerImageUrl", "", "paymentProviderId", providerId,
                "parameters", map("param1", number), "tags", new java.util.ArrayList<>(), "isProviderTrusted", false,
                "trustStatus", 0, "trustText", ""));
        return id;
    }

    /** A utility tag of the user; returns its id. */
    public synchronized int addUtilityTag(String username, String name) {
        java.util.List<Map<String, Object>> list = billDesk.tags.computeIfAbsent(users.get(username), u -> new java.util.ArrayList<>());
        int id = list.size() + 1;
        list.add(map("id", id, "name", name));
        return id;
    }

    /** The user's utility tags (TagModel's fields). */
    public synchronized java.util.List<Map<String, Object>> utilityTags(String username) {
        return billDesk.tags.getOrDefault(users.get(username), new java.util.ArrayList<>());
    }

    /** The user's utility templates (UtilityTemplateModel's fields). */
    public synchronized java.util.List<Map<String, Object>> utilityTemplates(String username) {
        return billDesk.utilityTemplates.getOrDefault(users.get(username), new java.util.ArrayList<>());
    }

    /** The phone number belongs to this operator (an added mobile provider). */
    public synchronized void setPhoneOperator(String phone, int providerId) {
        billDesk.phoneOperators.put(phone, providerId);
    }

    /** A mobile template of the user for this phone number of this operator. */
    public synchronized void addMobileTemplate(String username, String name, String phone, int providerId) {
        billDesk.phoneOperators.put(phone, providerId);
        billDesk.mobileTemplates.computeIfAbsent(users.get(username), u -> new java.util.ArrayList<>()).add(map(
                "id", billDesk.nextMobileTemplateId++, "name", name, "phoneNumber", phone, "providerId", providerId,
                "accountNumber", null, "photoAddress", null, "uploadImage", false, "service", null, "isMyPhone", false));
    }

    /** The user's mobile templates (MobileTemplateModel's fields). */
    public synchronized java.util.List<Map<String, Object>> mobileTemplates(String username) {
        return billDesk.mobileTemplates.getOrDefault(users.get(username), new java.util.ArrayList<>());
    }

    /** A parking provider (a city's parking service), and a permit it gave this car number until endDate (millis). */
    public synchronized void addParkingPermit(int providerId, String providerName, String carNumber, String name,
            long endDate) {
        billDesk.parkingProviders.put(providerId, providerName);
        billDesk.permits.add(map("providerId", providerId, "carNumber", carNumber, "name", name, "endDate", endDate));
    }

    /** A provider of fines (the patrol police, a city's parking service). */
    public synchronized void addPenaltyProvider(int providerId, String name) {
        billDesk.penaltyProviders.put(providerId, name);
    }

    /** A provider of fines that takes this commission on each fine paid. */
    public synchronized void addPenaltyProvider(int providerId, String name, double commission) {
        addPenaltyProvider(providerId, name);
        billDesk.fineCommissions.put(providerId, commission);
    }

    /** A fine on record for this car number with this provider; returns its id. */
    public synchronized String addCarFine(String carNumber, int providerId, String description, double amount) {
        String fineId = "F" + (billDesk.fines.size() + 1);
        billDesk.fines.add(map("fineId", fineId, "carNumber", carNumber, "providerId", providerId,
                "description", description, "amount", amount, "fineDate", System.currentTimeMillis(), "paid", false));
        return fineId;
    }

    /** Whether the fine is paid. */
    public synchronized boolean finePaid(String fineId) {
        return Boolean.TRUE.equals(billDesk.fine(fineId).get("paid"));
    }

    /** The user's cars (CarModel's fields), in the order added. */
    public synchronized java.util.List<Map<String, Object>> cars(String username) {
        return billDesk.cars.getOrDefault(users.get(username), new java.util.ArrayList<>());
    }

    /** The account offers these services (TRN_INTERNAL, TRN_EXTERNAL...) in its own currency, to accounts of its subtype. */
    public synchronized void setAccountServices(String username, int accountId, String... codes) {
        transferDesk.setServices(ownAccount(users.get(username), accountId), codes);
    }

    /**
     * The user's transfers to others, oldest first: receiverIban, receiverName, amount, fee and status of each; for a
     * foreign (SWIFT) one also receiverSwiftCode, currency, chargeType and country.
     */
    public synchronized java.util.List<Map<String, Object>> transfersToOthers(String username) {
        return transferDesk.transfers(username);
    }

    /** Sign-up and password reset: the people the bank knows, its registrations and their texted codes. */
    public RegistrationDesk registration() {
        return registrationDesk;
    }

    /** Profile and security: username change, login history, devices and their trust. */
    public SettingsDesk settings() {
        return settingsDesk;
    }

    /** The user with this username, compared without regard to case (the app sends usernames in capitals), or null. */
    User userNamed(String username) {
        return users.containsKey(username) ? users.get(username) : users.entrySet().stream()
                .filter(entry -> entry.getKey().equalsIgnoreCase(username)).map(Map.Entry::getValue).findFirst().orElse(null);
    }

    /** A customer of the bank who can log in with this username and password; returns the sub. */
    public synchronized String registerUser(String username, String password, String firstName, String lastName) {
        User user = new User();
        user.sub = UUID.randomUUID().toString();
        user.username = username;
        user.password = password;
        user.firstName = firstName;
        user.lastName = lastName;
        users.put(username, user);
        return user.sub;
    }

    public synchronized void setMaintenance(boolean on, String message) {
        maintenance = on;
        maintenanceMessage = message;
    }

    /** The lowest Android version code the bank still serves. */
    public synchronized void setMinAndroidVersion(int versionCode) {
        minAndroidVersion = versionCode;
    }

    /**
     * A question and its answer in the FAQ's category (the app's context "mobile_bank_android"), or with category
     * null in the Digipass FAQ (context "mobile_bank_android_digipass"); returns its id.
     */
    public synchronized long addFaq(String categoryId, String categoryName, String question, String answer) {
        if (categoryId != null) {
            productsDesk.faqCategories.put(categoryId, categoryName);
        }
        long id = productsDesk.faq.size() + 1;
        productsDesk.faq.add(map("id", id, "question", question, "answer", answer, "categoryId", categoryId,
                "context", categoryId == null ? "mobile_bank_android_digipass" : "mobile_bank_android"));
        return id;
    }

    /**
     * The terms of the user's CREDIT account as a credit card: its limit and yearly interest; the used amount is
     * what the limit exceeds the available balance by. Payment falls on the 15th.
     */
    public synchronized void setCreditCardTerms(String username, int accountId, double limit, double interestRate) {
        productsDesk.setCreditCardTerms(userAccount(users.get(username), accountId), limit, interestRate);
    }

    /**
     * The card (after setCreditCardTerms) has the bank's repayment service of this type ("FIXED_COMMISION" or
     * another), with this fixed commission and penalty due and this interest-free payment.
     */
    public synchronized void setCreditCardRepayment(String username, int accountId, String type, double fixedCommission,
            double penalty, double zeroInterestRateAmount) {
        productsDesk.setCreditCardRepayment(userAccount(users.get(username), accountId), type, fixedCommission, penalty,
                zeroInterestRateAmount);
    }

    /**
     * A payment order from the user's account to another bank's account, in this state ("Completed", "Pending",
     * "Canceled"...), registered at regDate (epoch seconds); returns its id.
     */
    public synchronized String addPaymentOrder(String username, int accountId, String receiverIban, String receiverName,
            double amount, String description, String status, long regDate) {
        User user = users.get(username);
        return productsDesk.addTask(user, userAccount(user, accountId), receiverIban, receiverName, amount, description,
                status, regDate);
    }

    /** An investment of the user's with this balance and yearly interest; returns its id. */
    public synchronized long addInvestment(String username, String name, String currency, double balance, double interestRate) {
        return productsDesk.addInvestment(users.get(username), name, currency, balance, interestRate);
    }

    /** The investment's name as the bank holds it. */
    public synchronized String investmentName(String username, long investmentId) {
        return (String) productsDesk.investments.get(users.get(username)).stream()
                .filter(i -> ((Long) i.get("id")) == investmentId).findFirst().get().get("name");
    }

    /** A line of the investment's statement: what was deposited and the interest received then (epoch seconds). */
    public synchronized void addInvestmentStatement(long investmentId, long date, double deposited, double interest) {
        java.util.List<Map<String, Object>> lines = productsDesk.investmentStatements.get(investmentId);
        double balance = lines.stream().mapToDouble(l -> (Double) l.get("depositedAmount")).sum() + deposited;
        lines.add(map("transactionDate", date, "receivedBenefitAmount", interest, "depositedAmount", deposited,
                "balance", balance, "currency", "GEL"));
    }

    /** The pension fund counts the user as a member, so the user may join through the app. */
    public synchronized void makePensionMember(String username) {
        productsDesk.pensionMembers.add(users.get(username));
    }

    /** The user joined the pension savings and has this much saved. */
    public synchronized void setPensionSavings(String username, double amount) {
        User user = users.get(username);
        productsDesk.pensionMembers.add(user);
        productsDesk.pensionJoined.add(user);
        productsDesk.pensionSavings.put(user, amount);
    }

    /** A social benefit paid to the user's account, valid for this many more days. */
    public synchronized void setSocialAmount(String username, int accountId, double amount, int validDays) {
        User user = users.get(username);
        Map<String, Object> account = userAccount(user, accountId);
        productsDesk.socialAmounts.put(user, map("name", user.firstName, "validityDate",
                System.currentTimeMillis() / 1000 + validDays * 86400L, "amount", amount, "currency", account.get("currency"),
                "account", account.get("iban")));
    }

    /** The user's account offers this service (e.g. "TRN_INTERNAL") towards the user's accounts of this sub-type. */
    public synchronized void addAccountServiceTowards(String username, int accountId, String code, String subType) {
        Map<String, Object> account = ownAccount(users.get(username), accountId);
        @SuppressWarnings("unchecked") java.util.List<Object> services = new java.util.ArrayList<>(
                (java.util.List<Object>) account.get("accountServices"));
        services.add(map("code", code, "participant", java.util.List.of(map("subType", subType)),
                "allowedCurrencies", java.util.List.of(account.get("currency"))));
        account.put("accountServices", services);
    }

    /** An amount held on the user's account by a payment with this card at this place; date in epoch seconds. */
    public synchronized void addCardBlockedAmount(String username, int accountId, String cardId, double amount,
            String location, long date) {
        addBlockedAmount(username, accountId, amount, (String) userAccount(users.get(username), accountId).get("currency"),
                location, date);
        java.util.List<Map<String, Object>> held = blockedAmounts.get(users.get(username));
        held.get(held.size() - 1).put("cardId", cardId);
    }

    /** The deposit's name as the bank holds it. */
    public synchronized String depositName(String username, long depositId) {
        return (String) ownDeposit(users.get(username), depositId).get("name");
    }

    /** The loan's name as the bank holds it. */
    public synchronized String loanName(String loanId) {
        return loansById.get(loanId).friendlyName;
    }

    /** Whether this account of the user's is their primary one. */
    public synchronized boolean isPrimary(String username, int accountId) {
        return Boolean.TRUE.equals(userAccount(users.get(username), accountId).get("primary"));
    }

    /** Whether the user joined the pension savings through the app. */
    public synchronized boolean joinedPension(String username) {
        return productsDesk.pensionJoined.contains(users.get(username));
    }

    /** A cashback category the bank offers for credit cards. */
    public synchronized void addCashbackCategory(int id, String title, double percent) {
        productsDesk.cashbackCategories.add(map("canSelect", true, "description", title + " purchases", "id", id,
                "percent", percent, "photoUrl", null, "title", title));
    }

    /** Cashback the user's card earned in this category. */
    public synchronized void earnCashback(String username, int accountId, int categoryId, double amount) {
        productsDesk.earnCashback((String) userAccount(users.get(username), accountId).get("iban"), categoryId, amount);
    }

    /** The cashback category chosen for the card's IBAN, 0 for none. */
    public synchronized int cashbackCategory(String username, int accountId) {
        return productsDesk.chosenCategories.getOrDefault((String) userAccount(users.get(username), accountId).get("iban"), 0);
    }

    /** "TOKEN" or a push type. */
    public synchronized void setDigipassType(String type) {
        digipassType = type;
    }

    /** Answers the request; refusals and unknown paths are logged, so a test's log shows what the app was denied. */
    @Override
    public MockResponse dispatch(RecordedRequest request) {
        MockResponse response = answer(request);
        if (!response.getStatus().matches("HTTP/1.1 [23].*")) {
            System.err.println("BankServer: " + request.getMethod() + " " + request.getPath() + " -> " + response.getStatus());
        }
        return response;
    }

    MockResponse answer(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (AuthyDispatcher.isAuthyPath(path)) {
            return authy.dispatch(request);
        }
        synchronized (this) {
            String method = request.getMethod();
            MockResponse signIn = authDesk.dispatch(method, path, request);
            if (signIn != null) {
                return signIn;
            }
            MockResponse registration = registrationDesk.dispatch(method, path, request); // no token yet
            if (registration != null) {
                return registration;
            }
            if ("GET".equals(method) && path.equals("/api/infrastructure/V1/maintenance")) {
                return maintenance();
            }
            if ("POST".equals(method) && path.equals("/connect/token")) {
                return token(form(request.getBody().clone().readUtf8()));
            }
            if ("POST".equals(method) && path.equals("/external-api/begin/")) {
                return biometricBegin(gson.fromJson(request.getBody().clone().readUtf8(), Map.class));
            }
            if ("GET".equals(method) && path.startsWith("/api/exchange/V2/exchange-rates")) {
                return exchangeRates(path, request); // public: the rates a visitor sees before login
            }
            if ("GET".equals(method) && path.equals("/map/get")) {
                return atms(request.getRequestUrl().queryParameter("l")); // visitors ask too: no token
            }
            digipassDesk.sync();
            MockResponse publicProducts = productsDesk.dispatchPublic(method, path, request);
            if (publicProducts != null) {
                return publicProducts; // the FAQ: visitors read it too
            }

            MockResponse galleryPicture = settingsDesk.gallery(method, path); // pictures load without a token
            if (galleryPicture != null) {
                return galleryPicture;
            }
            User user = authenticated(request);
            if (user == null) {
                return new MockResponse().setResponseCode(401);
            }
            MockResponse notification = notifications.dispatch(method, path, request, user);
            if (notification != null) {
                return notification;
            }
            MockResponse settings = settingsDesk.dispatch(method, path, request, user);
            if (settings != null) {
                return settings;
            }
            if ("GET".equals(method) && path.equals("/api/configuration/V1/user-settings")) {
                return new MockResponse().setResponseCode(204); // nothing here saves settings
            }
            if ("GET".equals(method) && path.startsWith("/api/currenttask/V1/validation/SignatureInfo/")) {
                java.util.List<String> segments = request.getRequestUrl().pathSegments();
                return signatureInfo(user, segments.get(segments.size() - 1));
            }
            if ("GET".equals(method) && path.equals("/api/currenttask/V1/validation/status")) {
                return validationStatus(user, null, request.getRequestUrl().queryParameter("validationId"));
            }
            if ("GET".equals(method) && path.equals("/api/identity/V1/operation/status")) {
                return validationStatus(user, request.getRequestUrl().queryParameter("operationId"),
                        request.getRequestUrl().queryParameter("validationId"));
            }
            if ("POST".equals(method) && path.equals("/api/currenttask/V1/validation/ApproveSignature")) {
                return approveSignature(user, gson.fromJson(request.getBody().clone().readUtf8(), Map.class));
            }
            if ("GET".equals(method) && path.equals("/api/account/V3/account")) {
                return json(200, userAccounts.getOrDefault(user, new java.util.ArrayList<>()));
            }
            if ("GET".equals(method) && path.equals("/api/account/V2/credit/accounts/")) {
                return json(200, creditCards(user));
            }
            MockResponse secretWordOrStandingOrder = secretWordOrStandingOrder(method, path, request, user);
            if (secretWordOrStandingOrder != null) {
                return secretWordOrStandingOrder;
            }
            MockResponse ownTransfer = ownTransfer(method, path, request, user);
            if (ownTransfer != null) {
                return ownTransfer;
            }
            MockResponse mobileTopUp = mobileTopUp(method, path, request, user);
            if (mobileTopUp != null) {
                return mobileTopUp;
            }
            MockResponse passwordOrSecretWordApproval = passwordOrSecretWordApproval(method, path, request, user);
            if (passwordOrSecretWordApproval != null) {
                return passwordOrSecretWordApproval;
            }
            MockResponse cards = cardsDesk.answer(method, path, request, user);
            if (cards != null) {
                return cards;
            }
            MockResponse accountCards = accountCards(method, path, request, user);
            if (accountCards != null) {
                return accountCards;
            }
            MockResponse homeScreen = homeScreen(method, path, request, user);
            if (homeScreen != null) {
                return homeScreen;
            }
            if ("POST".equals(method) && path.equals("/api/configuration/V1/digipass/confirm_request")) {
                return digipassConfirm(user, jsonBody(request));
            }
            MockResponse accountFeed = accountFeed(method, path, request, user);
            if (accountFeed != null) {
                return accountFeed;
            }
            MockResponse loans = loans(method, path, request, user);
            if (loans != null) {
                return loans;
            }
            MockResponse deposits = deposits(method, path, request, user);
            if (deposits != null) {
                return deposits;
            }
            MockResponse products = productsDesk.dispatch(method, path, request, user);
            if (products != null) {
                return products;
            }
            MockResponse desk = piggyBankDesk.answer(method, path, request, user);
            if (desk != null || (desk = depositDesk.answer(method, path, request, user)) != null
                    || (desk = loanDesk.answer(method, path, request, user)) != null
                    || (desk = loanOfferDesk.answer(method, path, request, user)) != null
                    || (desk = remittanceDesk.answer(method, path, request, user)) != null
                    || (desk = creditCardDesk.answer(method, path, request, user)) != null
                    || (desk = utilityTrustDesk.answer(method, path, request, user)) != null) {
                return desk;
            }
            MockResponse p2pTransfer = p2pTransfer(method, path, request, user);
            if (p2pTransfer != null) {
                return p2pTransfer;
            }
            MockResponse transfer = transferDesk.dispatch(method, path, request, user);
            if (transfer != null) {
                return transfer;
            }
            MockResponse swift = swiftDesk.dispatch(method, path, request);
            if (swift != null) {
                return swift;
            }
            MockResponse automatic = automaticPaymentDesk.dispatch(method, path, request, user);
            if (automatic != null) {
                return automatic;
            }
            MockResponse bill = billDesk.dispatch(method, path, request, user);
            if (bill != null) {
                return bill;
            }
            return new MockResponse().setResponseCode(404);
        }
    }

    MockResponse maintenance() {
        Map<String, String> minAppVersion = new HashMap<>();
        minAppVersion.put("Android", Integer.toString(minAndroidVersion));
        return json(200, map("maintenance", maintenance, "minAppVersion", minAppVersion, "digipassType", digipassType,
                "maintenanceMessageKa", maintenanceMessage, "maintenanceMessageEn", maintenanceMessage,
                "maintenanceSorryKa", null, "maintenanceSorryEn", null, "maintenanceInfoKa", null,
                "maintenanceInfoEn", null, "maintenancePhoneNumber", null));
    }

    MockResponse token(Map<String, String> form) {
        String grantType = form.get("grant_type");
        User user;
        if ("password".equals(grantType) && "password".equals(form.get("method"))) {
            // Sign-up, the username change and the login form send usernames in capitals: the bank compares usernames
            // without regard to case, passwords exactly.
            user = userNamed(form.get("username"));
            if (user == null || !user.password.equals(form.get("password"))) {
                return loginError("invalid_grant", "Invalid username or password");
            }
        } else if ("refresh_token".equals(grantType)) {
            user = refreshTokens.remove(form.get("refresh_token"));
            if (user == null) {
                return loginError("invalid_grant", "Invalid refresh token");
            }
        } else {
            return loginError("unsupported_grant_type", "Login method not supported");
        }
        String accessToken = jwt(user);
        String refreshToken = hex(32);
        accessTokens.put(accessToken, user);
        refreshTokens.put(refreshToken, user);
        // The app reads expires_in as the expiry's epoch time in milliseconds.
        return json(200, map("access_token", accessToken, "refresh_token", refreshToken, "token_type", "Bearer",
                "expires_in", System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS));
    }

    MockResponse loginError(String error, String description) {
        return json(400, map("error", error, "error_description", description));
    }

    User authenticated(RecordedRequest request) {
        String header = request.getHeader("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        return accessTokens.get(header.substring("Bearer ".length()));
    }

    /** An HS256 token whose claims the app reads (AuthRepositoryImpl.storeCredentials). */
    String jwt(User user) {
        Map<String, Object> claims = map("sub", user.sub, "name", user.username, // the app reads "name" as the login name
                "first_name_en", user.firstName, "last_name_en", user.lastName,
                "first_name_ka", user.firstName, "last_name_ka", user.lastName,
                "preferred_username", user.username, "jti", hex(8),
                "phone_number_verified", user.phoneNumberVerified ? "True" : "False",
                "exp", (System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS) / 1000);
        if (user.phone != null) {
            claims.put("phone_number", user.phone);
        }
        settingsDesk.contactClaims(user, claims);
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String content = encoder.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + encoder.encodeToString(gson.toJson(claims).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return content + "." + encoder.encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(body));
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return form;
    }

    String hex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** One way an operation awaiting validation may be approved (a "2FA kit" validation). */
    static class Validation {
        User owner;
        String operationId, validationId, approveType, easyLoginMethod;
        java.security.PublicKey key;
        String status = "pending";
    }

    /** Operations awaiting validation, by operation id: the ways each may be approved. */
    final Map<String, java.util.List<Validation>> validations = new HashMap<>();

    /**
     * The user's operation awaits approval by this method; a signing method (easyLoginMethod "Biometric" or
     * "Pincode") is approved by a SHA256withECDSA signature of the operation id that key verifies (key null:
     * approved elsewhere, e.g. in Authy). Returns the validation id.
     */
    public synchronized String awaitValidation(String username, String operationId, String approveType,
            String easyLoginMethod, java.security.PublicKey key) {
        Validation validation = new Validation();
        validation.owner = users.get(username);
        validation.operationId = operationId;
        validation.validationId = UUID.randomUUID().toString();
        validation.approveType = approveType;
        validation.easyLoginMethod = easyLoginMethod;
        validation.key = key;
        validations.computeIfAbsent(operationId, id -> new java.util.ArrayList<>()).add(validation);
        return validation.validationId;
    }

    /** The user's operation awaiting validation, or null when the user has none under that id. */
    java.util.List<Validation> operation(User user, String operationId) {
        java.util.List<Validation> operation = validations.get(operationId);
        return operation != null && operation.get(0).owner == user ? operation : null;
    }

    MockResponse validationError(String code, String message) {
        return json(400, map("code", code, "errors", new String[] {message}));
    }

    MockResponse signatureInfo(User user, String operationId) {
        java.util.List<Validation> operation = operation(user, operationId);
        if (operation == null) {
            return validationError("OPERATION_NOT_FOUND", "Operation " + operationId + " not found");
        }
        java.util.List<Object> methods = new java.util.ArrayList<>();
        for (Validation v : operation) {
            methods.add(map("approveType", v.approveType, "easyLoginMethod", v.easyLoginMethod, "id", v.operationId,
                    "success", "approved".equals(v.status), "validationId", v.validationId));
        }
        return json(200, methods);
    }

    /** operationId null: looked up by validation id alone. */
    MockResponse validationStatus(User user, String operationId, String validationId) {
        for (java.util.List<Validation> operation : validations.values()) {
            for (Validation v : operation) {
                if (v.owner == user && v.validationId.equals(validationId)
                        && (operationId == null || operationId.equals(v.operationId))) {
                    return json(200, map("validationId", v.validationId, "paymentId", v.operationId,
                            "status", v.status, "succeed", "approved".equals(v.status)));
                }
            }
        }
        return validationError("VALIDATION_NOT_FOUND", "Validation " + validationId + " not found");
    }

    MockResponse approveSignature(User user, Map<?, ?> body) {
        Object operationId = body.get("id");
        Object method = body.get("easyLoginMethod");
        java.util.List<Validation> operation = operation(user, (String) operationId);
        if (operation == null) {
            return validationError("OPERATION_NOT_FOUND", "Operation " + operationId + " not found");
        }
        for (Validation v : operation) {
            if (v.key != null && v.easyLoginMethod.equals(method) && "pending".equals(v.status)) {
                if (!verifies(v.key, v.operationId, (String) body.get("signature"))) {
                    return validationError("INVALID_SIGNATURE", "The signature does not match the operation");
                }
                v.status = "approved";
                return new MockResponse().setResponseCode(200);
            }
        }
        return validationError("METHOD_NOT_AWAITED", "The operation awaits no " + method + " signature");
    }

    /** The app signs the operation id's bytes and sends the signature in Base64 with line breaks. */
    static boolean verifies(java.security.PublicKey key, String operationId, String signature) {
        try {
            java.security.Signature verifier = java.security.Signature.getInstance("SHA256withECDSA");
            verifier.initVerify(key);
            verifier.update(operationId.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.getMimeDecoder().decode(signature));
        } catch (Exception e) {
            return false;
        }
    }

    /** The identity check's begin (no bearer token: the company key is the caller's credential). */
    MockResponse biometricBegin(Map<?, ?> body) {
        Object flags = body == null ? null : body.get("flags");
        Object language = flags instanceof Map ? ((Map<?, ?>) flags).get("language") : null;
        if (!(language instanceof String) || ((String) language).isEmpty()
                || !(body.get("company_key") instanceof String)) {
            return json(400, map("error", "company_key and flags.language are required"));
        }
        String session = hex(16);
        biometricSessions.put(session, (String) language);
        return json(200, session);
    }

    final Map<String, String> biometricSessions = new HashMap<>();

    /** The language an identity-check session was begun in, or null for a session never begun. */
    public synchronized String biometricSessionLanguage(String session) {
        return biometricSessions.get(session);
    }

    /** Each user's accounts, as the account list returns them (AccountModel's fields), in the order opened. */
    final Map<User, java.util.List<Map<String, Object>>> userAccounts = new HashMap<>();
    int nextAccountId = 1;

    /**
     * Opens an account for the user: type DEBIT, CURRENT, CREDIT or SAVING, with this available balance in
     * its currency. The user's first DEBIT or CURRENT account is their primary one. Returns the account's id.
     */
    public synchronized int addAccount(String username, String iban, String currency, String type,
            String friendlyName, double available) {
        User user = users.get(username);
        java.util.List<Map<String, Object>> accounts = userAccounts.computeIfAbsent(user, u -> new java.util.ArrayList<>());
        boolean canBePrimary = type.equals("DEBIT") || type.equals("CURRENT");
        boolean primary = canBePrimary && accounts.stream().noneMatch(a -> Boolean.TRUE.equals(a.get("primary")));
        double inGel = available * gelRate(currency);
        Map<String, Object> balance = map("availableBalance", available, "ledgerBalance", available, "currency", currency);
        Map<String, Object> balanceInGel = map("availableBalance", inGel, "ledgerBalance", inGel, "currency", "GEL");
        int id = nextAccountId++;
        accounts.add(map("id", id, "iban", iban, "number", iban, "currency", currency,
                "created", System.currentTimeMillis(), "validTo", 0L, "friendlyName", friendlyName,
                "subTypeName", type, "categoryName", type, "owner", user.firstName + " " + user.lastName,
                "canBePrimary", canBePrimary, "hidden", false, "primary", primary, "priority", accounts.size(),
                "isMono", false, "unlimitedRestriction", false, "socialAccountRestriction", false,
                "activeCard", false, "closingInitialized", false, "name", friendlyName, "subName", "",
                "secondarySubName", iban, "thirdSubName", null, "subType", "PAY", "type", type, "product", type,
                "productId", 0, "cards", new java.util.ArrayList<>(), "imageUrls", new java.util.ArrayList<>(),
                "alerts", new java.util.ArrayList<>(), "balance", balance, "balanceInGel", balanceInGel,
                "balanceInCurrency", balance, "sumOfBalances", available, "sumOfBalancesInGel", inGel,
                "orderIndex", 0, "accountServices", new java.util.ArrayList<>(), "isArrestedOnOperations", false));
        // Every product has its picture: the screens that list products draw the first of imageUrls.
        accounts.get(accounts.size() - 1).put("imageUrls", java.util.List.of(baseUrl + "images/products/" + type.toLowerCase() + ".png"));
        return id;
    }

    /** The account's sub-type as the bank sets it (PAY when not set; MUL, SOCIAL...), which decides its cards' jobs. */
    public synchronized void setAccountSubType(String username, int accountId, String subType) {
        userAccount(users.get(username), accountId).put("subType", subType);
    }

    /** The user's CREDIT accounts as credit cards (CreditModel's fields). */
    java.util.List<Map<String, Object>> creditCards(User user) {
        java.util.List<Map<String, Object>> cards = new java.util.ArrayList<>();
        for (Map<String, Object> account : userAccounts.getOrDefault(user, new java.util.ArrayList<>())) {
            if (account.get("type").equals("CREDIT")) {
                cards.add(map("friendlyName", account.get("friendlyName"), "iban", account.get("iban"),
                        "priorityCurrency", account.get("currency"), "primary", false, "hidden", account.get("hidden"),
                        "subName", "", "subTypeName", account.get("subTypeName"),
                        "balances", java.util.List.of(account.get("balance")),
                        "balanceInCurrency", java.util.List.of(account.get("balanceInCurrency")),
                        "blockedAmountInCurrency", held(user, account),
                        "balanceInGel", java.util.List.of(account.get("balanceInGel")),
                        "accounts", java.util.List.of(account), "imageUrls", account.get("imageUrls"),
                        "closingInitialized", account.get("closingInitialized"),
                        "creditCardDetail", account.get("creditCardDetail"),
                        "currentRiskCategory", null, "canChangeRiskLevel", false, "cards", account.get("cards"),
                        "accountServices", account.get("accountServices"), "alerts", account.get("alerts")));
            }
        }
        return cards;
    }

    /** Ends the user's sessions: the access and refresh tokens issued to them stop working. */
    public synchronized void endSessions(String username) {
        User user = users.get(username);
        accessTokens.values().removeIf(u -> u == user);
        refreshTokens.values().removeIf(u -> u == user);
    }

    /** GEL for one unit of the currency, for the balances the account list gives in GEL. */
    static double gelRate(String currency) {
        switch (currency) {
            case "USD": return 2.70;
            case "EUR": return 2.95;
            case "GBP": return 3.40;
            default: return 1.0;
        }
    }

    // Secret word (api/identity/V3/manage/secret-word/*) and standing orders (api/transfer/V2/standing-order*,
    // the transfer forms' country list, the direct-debit list the automatic-payments screen syncs with them).

    final Map<User, String> secretWords = new HashMap<>();
    final Map<User, java.util.List<String>> secretWordApproveTypes = new HashMap<>();
    /** Secret-word operations awaiting approval, by operation id: owner, kind ("assign" or "drop"), word. */
    final Map<String, Object[]> secretWordOperations = new HashMap<>();
    final Map<User, java.util.List<Map<String, Object>>> standingOrders = new HashMap<>();
    final Map<User, java.util.List<Map<String, Object>>> directDebits = new HashMap<>();
    final java.util.List<Map<String, Object>> countries = new java.util.ArrayList<>();
    int nextStandingOrderId = 1;
    double standingOrderApproveFrom = 500;
    double standingOrderDocumentFrom = 3000;

    /** The user's secret word; null: the user has none. */
    public synchronized void setSecretWord(String username, String word) {
        if (word == null) {
            secretWords.remove(users.get(username));
        } else {
            secretWords.put(users.get(username), word);
        }
    }

    /** How the user approves secret-word operations ("Otp", "Signature", "Authy", "None"); "Otp" until set. */
    public synchronized void setSecretWordApproveTypes(String username, String... types) {
        secretWordApproveTypes.put(users.get(username), java.util.Arrays.asList(types));
    }

    /**
     * Standing orders of at least approveFrom need a second factor ("Otp", else "None"); those of at least
     * documentFrom need the sender's document issuer country.
     */
    public synchronized void setStandingOrderLimits(double approveFrom, double documentFrom) {
        standingOrderApproveFrom = approveFrom;
        standingOrderDocumentFrom = documentFrom;
    }

    /** A country the transfer forms offer (AllCountries). */
    public synchronized void addCountry(String code, String nameLocal, String nameEng) {
        countries.add(map("id", countries.size() + 1, "countryCode", code, "nameLocal", nameLocal, "nameEng", nameEng));
    }

    MockResponse secretWordOrStandingOrder(String method, String path, RecordedRequest request, User user) {
        String secretWord = "/api/identity/V3/manage/secret-word/";
        if ("GET".equals(method) && path.equals(secretWord + "has")) {
            return json(200, map("hasSecretWord", secretWords.containsKey(user)));
        }
        if ("POST".equals(method) && path.equals(secretWord + "assign/validate")) {
            Map<?, ?> body = jsonBody(request);
            String word = text(body.get("secretWord"));
            if (word.trim().isEmpty()) {
                return refusal("SECRETWORD_EMPTY", "Enter a secret word");
            }
            if (!word.equals(text(body.get("confirmSecretWord")))) {
                return refusal("SECRETWORD_MISMATCH", "The secret word and its confirmation differ");
            }
            return secretWordOperation(user, "assign", word);
        }
        if ("POST".equals(method) && path.equals(secretWord + "assign/consent")) {
            Map<?, ?> body = jsonBody(request);
            String operationId = text(body.get("operationId"));
            Object[] operation = secretWordOperations.get(operationId);
            if (operation == null || operation[0] != user || !"assign".equals(operation[1])) {
                return refusal("INVALIDOPERATION", "Operation " + operationId + " not found");
            }
            if (!Boolean.TRUE.equals(body.get("disclaimerAgreed"))) {
                return refusal("DISCLAIMER_NOT_AGREED", "Agree to the terms to go on");
            }
            return json(200, secretWordOperationBody(user, operationId));
        }
        if ("POST".equals(method) && path.equals(secretWord + "drop")) {
            if (!secretWords.containsKey(user)) {
                return refusal("SECRETWORD_NOT_SET", "You have no secret word to remove");
            }
            if (!Boolean.TRUE.equals(jsonBody(request).get("disclaimerAgreed"))) {
                return refusal("DISCLAIMER_NOT_AGREED", "Agree to the terms to go on");
            }
            return secretWordOperation(user, "drop", null);
        }
        if ("GET".equals(method) && path.equals("/api/transfer/V2/standing-order/check-document")) {
            String iban = request.getRequestUrl().queryParameter("iBan");
            double amount;
            try {
                amount = Double.parseDouble(request.getRequestUrl().queryParameter("amount"));
            } catch (RuntimeException e) {
                amount = 0;
            }
            if (iban == null || iban.isEmpty()) {
                return refusal("INVALID_IBAN", "The receiver's IBAN is required");
            }
            if (amount <= 0) {
                return refusal("INVALID_AMOUNT", "The amount must be above zero");
            }
            return json(200, map("needDocumentIssuerCountry", amount >= standingOrderDocumentFrom,
                    "twoFactorType", amount >= standingOrderApproveFrom ? "Otp" : "None"));
        }
        if ("GET".equals(method) && path.equals("/api/transfer/V2/to-someone/AllCountries")) {
            return json(200, countries);
        }
        boolean toSomeone = path.equals("/api/transfer/V2/standing-order/to-someone");
        if ("POST".equals(method) && (toSomeone || path.equals("/api/transfer/V2/standing-order/between-accounts"))) {
            return createStandingOrder(user, jsonBody(request), toSomeone);
        }
        if ("GET".equals(method) && path.equals("/api/transfer/V2/standing-order")) {
            return json(200, standingOrders.getOrDefault(user, new java.util.ArrayList<>()));
        }
        if ("GET".equals(method) && path.equals("/api/billing/V1/utility/direct-debit")) {
            return json(200, directDebits.getOrDefault(user, new java.util.ArrayList<>()));
        }
        return null;
    }

    MockResponse secretWordOperation(User user, String kind, String word) {
        String operationId = UUID.randomUUID().toString();
        secretWordOperations.put(operationId, new Object[] {user, kind, word});
        return json(200, secretWordOperationBody(user, operationId));
    }

    Map<String, Object> secretWordOperationBody(User user, String operationId) {
        java.util.List<String> types = secretWordApproveTypes.getOrDefault(user, java.util.Collections.singletonList("Otp"));
        return map("operationId", operationId, "requiresApprove", !types.contains("None"), "approveType", types.get(0),
                "approveTypes", types);
    }

    /** Stores the order as the standing-order list returns it (StandingOrderModel's fields). */
    MockResponse createStandingOrder(User user, Map<?, ?> body, boolean toSomeone) {
        String name = text(body.get("name"));
        double amount = body.get("amount") instanceof Number ? ((Number) body.get("amount")).doubleValue() : 0;
        String receiverIban = text(body.get("receiverIban"));
        if (name.trim().isEmpty()) {
            return refusal("INVALID_NAME", "Name the standing order");
        }
        if (amount <= 0) {
            return refusal("INVALID_AMOUNT", "The amount must be above zero");
        }
        if (toSomeone ? receiverIban.isEmpty() : body.get("toAccountId") == null) {
            return refusal("INVALID_RECEIVER", "Choose where the money goes");
        }
        Map<String, Object> from = ownAccount(user, body.get("fromAccountId"));
        if (from == null) {
            return refusal("INVALID_ACCOUNT", "Choose the account the money comes from");
        }
        String currency = text(body.get("currency"));
        Object frequency = body.get("frequencyType");
        standingOrders.computeIfAbsent(user, u -> new java.util.ArrayList<>()).add(map("orderId", nextStandingOrderId++,
                "name", name, "type", toSomeone ? "STANDING_ORDER_EXT" : "STANDING_ORDER_OWN",
                "frequencyType", frequency == null ? "OneTime" : frequency, "clientAccountIban", from.get("iban"),
                "clientCurrency", currency, "receiverAccountIban", receiverIban, "receiverCurrency", currency,
                "receiverName", text(body.get("receiverName")), "amount", amount, "amountType", "Fixed",
                "currency", currency, "description", text(body.get("description")),
                "startDate", whole(body.get("startDate")), "endDate", whole(body.get("endDate")),
                "payDate", whole(body.get("payDate")), "payDay", whole(body.get("payDay")),
                "attemptDayCount", whole(body.get("attemptDayCount")), "lastOperationAmount", null,
                "lastOperationDate", null, "lastOperationDescription", null, "lastOperationStatus", null));
        return new MockResponse().setResponseCode(200);
    }

    Map<?, ?> jsonBody(RecordedRequest request) {
        Map<?, ?> body = gson.fromJson(request.getBody().clone().readUtf8(), Map.class);
        return body == null ? new HashMap<>() : body;
    }

    static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    static long whole(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    MockResponse refusal(String code, String message) {
        return json(400, map("code", code, "errors", new String[] {message}));
    }

    // Transfers between the user's own accounts (api/transfer/V2/between-own-accounts and its confirm): the
    // registration checks the accounts and the balance and holds the operation; its confirmation moves the money.
    // Between currencies the bank exchanges at its rates (setRate: it buys the sender's currency, sells the
    // receiver's) up to the exchange limit, which between-own-accounts/user-limit gives as the calculator's does.

    /**
     * Own-account transfers awaiting confirmation, by payment id: owner, from, to, amount, received, validation id,
     * exchange type, rate (units of the receiver's currency for one of the sender's).
     */
    final Map<String, Object[]> ownTransfers = new HashMap<>();

    /** Exchanges made by confirmed own-account transfers, by user: the accounts, the amounts, the rate and type. */
    final Map<User, java.util.List<Map<String, Object>>> exchanges = new HashMap<>();

    /** The user's exchanges, oldest first: fromIban, toIban, sold, soldCurrency, bought, boughtCurrency, rate, exchangeType. */
    public synchronized java.util.List<Map<String, Object>> exchanges(String username) {
        return exchanges.getOrDefault(users.get(username), new java.util.ArrayList<>());
    }

    MockResponse ownTransfer(String method, String path, RecordedRequest request, User user) {
        if ("GET".equals(method) && path.equals("/api/transfer/V2/between-own-accounts/user-limit")) {
            return exchangeRates("/api/exchange/V2/exchange-rates/limit", request);
        }
        if ("POST".equals(method) && path.equals("/api/transfer/V2/between-own-accounts")) {
            Map<?, ?> body = jsonBody(request);
            Map<String, Object> from = ownAccount(user, body.get("senderAccountId"));
            Map<String, Object> to = ownAccount(user, body.get("receiverAccountId"));
            double amount = body.get("senderAmount") instanceof Number ? ((Number) body.get("senderAmount")).doubleValue() : 0;
            if (from == null || to == null || from == to) {
                return refusal("INVALID_ACCOUNT", "Choose two different accounts of your own");
            }
            if (amount <= 0) {
                return refusal("INVALID_AMOUNT", "The amount must be above zero");
            }
            if (amount > available(from)) {
                return refusal("InsufficientFund", "There is not enough money on " + from.get("friendlyName"));
            }
            boolean exchange = !from.get("currency").equals(to.get("currency"));
            Object[] sold = rateOf((String) from.get("currency"));
            Object[] bought = rateOf((String) to.get("currency"));
            if (exchange && (sold == null || bought == null)) {
                return refusal("UnknownCurrency", "The bank does not exchange " + from.get("currency") + " to " + to.get("currency"));
            }
            if (exchange && amount * (Double) sold[1] > exchangeLimit) {
                return refusal("LIMIT_EXCEEDED", "The amount is above the exchange limit of " + exchangeLimit + " GEL");
            }
            double rate = exchange ? (Double) sold[1] / (Double) bought[2] : 1;
            double received = Math.round(amount * rate * 100) / 100.0;
            String paymentsId = UUID.randomUUID().toString();
            String validationId = hex(8);
            ownTransfers.put(paymentsId, new Object[] {user, from, to, amount, received, validationId,
                    text(body.get("exchangeType")), rate});
            return json(200, map("paymentsId", paymentsId, "senderAccountId", from.get("id"), "senderIban", from.get("iban"),
                    "senderCurrency", from.get("currency"), "senderAmount", amount, "receiverAccountId", to.get("id"),
                    "receiverIban", to.get("iban"), "receiverCurrency", to.get("currency"), "receiverAmount", received,
                    "description", "", "fee", 0.0, "twoFactorType", "None", "rate", null, "twoFactorCode", null,
                    "validationId", validationId));
        }
        if ("PUT".equals(method) && path.equals("/api/transfer/V2/between-own-accounts/confirm")) {
            Map<?, ?> body = jsonBody(request);
            String paymentsId = text(body.get("paymentsId"));
            Object[] transfer = ownTransfers.get(paymentsId);
            if (transfer == null || transfer[0] != user) {
                return refusal("INVALIDOPERATION", "Operation " + paymentsId + " not found");
            }
            if (!transfer[5].equals(body.get("validationId"))) {
                return refusal("INVALID_VALIDATION", "The confirmation is not the one issued for this transfer");
            }
            @SuppressWarnings("unchecked") Map<String, Object> from = (Map<String, Object>) transfer[1];
            @SuppressWarnings("unchecked") Map<String, Object> to = (Map<String, Object>) transfer[2];
            if ((double) transfer[3] > available(from)) {
                return refusal("InsufficientFund", "There is not enough money on " + from.get("friendlyName"));
            }
            ownTransfers.remove(paymentsId);
            addToBalance(from, -(double) transfer[3]);
            addToBalance(to, (double) transfer[4]);
            if (!from.get("currency").equals(to.get("currency"))) {
                exchanges.computeIfAbsent(user, u -> new java.util.ArrayList<>()).add(map("fromIban", from.get("iban"),
                        "toIban", to.get("iban"), "sold", transfer[3], "soldCurrency", from.get("currency"),
                        "bought", transfer[4], "boughtCurrency", to.get("currency"), "rate", transfer[7],
                        "exchangeType", transfer[6]));
            }
            return json(200, map("paymentsId", paymentsId, "status", "Success", "possibleToBeApproved", false,
                    "twoFactorType", null));
        }
        return null;
    }

    Map<String, Object> ownAccount(User user, Object id) {
        for (Map<String, Object> account : userAccounts.getOrDefault(user, new java.util.ArrayList<>())) {
            if (id instanceof Number && ((Number) account.get("id")).intValue() == ((Number) id).intValue()) {
                return account;
            }
        }
        return null;
    }

    /** The card or product pictures the account list shows for the account (imageUrls; the app draws the first). */
    public synchronized void setAccountImages(String username, int accountId, String... urls) {
        ownAccount(users.get(username), accountId).put("imageUrls", java.util.Arrays.asList(urls));
    }

    static double available(Map<String, Object> account) {
        return ((Number) ((Map<?, ?>) account.get("balance")).get("availableBalance")).doubleValue();
    }

    static void addToBalance(Map<String, Object> account, double amount) {
        String currency = (String) account.get("currency");
        double available = available(account) + amount;
        double inGel = available * gelRate(currency);
        Map<String, Object> balance = map("availableBalance", available, "ledgerBalance", available, "currency", currency);
        account.put("balance", balance);
        account.put("balanceInCurrency", balance);
        account.put("balanceInGel", map("availableBalance", inGel, "ledgerBalance", inGel, "currency", "GEL"));
        account.put("sumOfBalances", available);
        account.put("sumOfBalancesInGel", inGel);
    }

    // Mobile top-up (api/billing/V1/mobile/topups*: a number's operator, a top-up's commission, its payment) and the
    // code texted to confirm it (api/billing/V1/validation/send-code), or the signature of a customer's easy-login PIN.

    /** An operator the bank tops up: the commission is this percent of the amount, rounded to the tetri. */
    static class MobileProvider {
        int id;
        String name;
        double commissionPercent, minimum, maximum;
        java.util.List<String> services;
    }

    /** A top-up: "Created" until paid with the code texted for it (or once signed with the PIN), then "Paid". */
    static class TopUp {
        User owner;
        Map<String, Object> account;
        String paymentId, phoneNumber, service, code, validationId, status = "Created";
        double amount, commission;
    }

    final Map<Integer, MobileProvider> mobileProviders = new HashMap<>();
    final Map<String, TopUp> topUps = new LinkedHashMap<>();
    final Map<User, String> textedCodes = new HashMap<>();

    /** An operator that takes top-ups of minimum..maximum, offering these services (each its own value and text). */
    public synchronized void addMobileProvider(int providerId, String name, double commissionPercent, double minimum,
            double maximum, String... services) {
        MobileProvider provider = new MobileProvider();
        provider.id = providerId;
        provider.name = name;
        provider.commissionPercent = commissionPercent;
        provider.minimum = minimum;
        provider.maximum = maximum;
        provider.services = java.util.Arrays.asList(services);
        mobileProviders.put(providerId, provider);
    }

    /** The last code texted to the user (the SMS the customer reads), or null. */
    public synchronized String textedCode(String username) {
        return textedCodes.get(users.get(username));
    }

    /** The user's top-ups, oldest first: phoneNumber, service, amount, commission and status of each. */
    public synchronized java.util.List<Map<String, Object>> topUps(String username) {
        java.util.List<Map<String, Object>> list = new java.util.ArrayList<>();
        for (TopUp t : topUps.values()) {
            if (t.owner == users.get(username)) {
                list.add(map("phoneNumber", t.phoneNumber, "service", t.service, "amount", t.amount,
                        "commission", t.commission, "status", t.status));
            }
        }
        return list;
    }

    /** The available balance of the user's account, as the account list gives it. */
    public synchronized double availableBalance(String username, int accountId) {
        return available(ownAccount(users.get(username), accountId));
    }

    Map<String, Object> userAccount(User user, int accountId) {
        return ownAccount(user, accountId);
    }

    /** ProviderModel's fields. */
    Map<String, Object> mobileProviderBody(MobileProvider p) {
        java.util.List<Object> options = new java.util.ArrayList<>();
        for (String service : p.services) {
            options.add(map("text", service, "value", service.toUpperCase(java.util.Locale.ROOT).replace(' ', '_'),
                    "amount", null, "isChangeable", true));
        }
        return map("providerId", p.id, "alias", p.name, "name", p.name, "currency", "GEL",
                "category", map("id", 1, "name", "Mobile", "alias", "MOBILE", "imageUrl", null), "imageUrl", "",
                "directDebitType", 0, "templateType", true, "status", "Active", "priority", null,
                "amountRoundable", false, "amountChangable", true, "isMultiResult", false, "paymentMethodType", null,
                "keyword", null, "minimumValue", p.minimum, "maximumValue", p.maximum, "operationType", 0,
                "providerType", map("id", 1, "name", "Mobile"), "fields", new java.util.ArrayList<>(),
                "serviceInformation", options.isEmpty() ? null : map("parameterId", 1, "name", "service",
                        "text", "Service", "hint", null, "inputType", "CBOX", "options", options),
                "aggreementContent", null);
    }

    MockResponse mobileTopUp(String method, String path, RecordedRequest request, User user) {
        String topups = "/api/billing/V1/mobile/topups";
        java.util.List<String> segments = request.getRequestUrl().pathSegments();
        if ("GET".equals(method) && path.startsWith(topups + "/") && segments.size() == 8
                && segments.get(6).equals("provider")) {
            MobileProvider provider = mobileProviders.get(Integer.valueOf(segments.get(7)));
            return provider == null ? refusal("PROVIDER_NOT_FOUND", "No operator serves " + segments.get(5))
                    : json(200, mobileProviderBody(provider));
        }
        if ("POST".equals(method) && path.equals(topups)) {
            Map<?, ?> body = jsonBody(request);
            MobileProvider provider = body.get("providerId") instanceof Number
                    ? mobileProviders.get(((Number) body.get("providerId")).intValue()) : null;
            Map<String, Object> account = ownAccount(user, body.get("accountId"));
            double amount = body.get("amount") instanceof Number ? ((Number) body.get("amount")).doubleValue() : 0;
            String phoneNumber = text(body.get("phoneNumber"));
            if (provider == null || phoneNumber.isEmpty()) {
                return refusal("PROVIDER_NOT_FOUND", "No operator serves " + phoneNumber);
            }
            if (account == null || !account.get("currency").equals(body.get("currency"))) {
                return refusal("ACCOUNT_NOT_FOUND", "Choose one of your accounts");
            }
            if (amount < provider.minimum || amount > provider.maximum) {
                return refusal("INVALID_AMOUNT", "The amount must be " + provider.minimum + " to " + provider.maximum);
            }
            TopUp topUp = new TopUp();
            topUp.owner = user;
            topUp.account = account;
            topUp.paymentId = UUID.randomUUID().toString();
            topUp.phoneNumber = phoneNumber;
            topUp.service = body.get("service") == null ? null : text(body.get("service"));
            topUp.amount = amount;
            topUp.commission = Math.round(amount * provider.commissionPercent) / 100.0;
            String approveType = digipassDesk.approveType(user);
            // A customer with an easy-login PIN and no Digipass signs it with the PIN's key instead of a code.
            java.security.PublicKey pinKey = "Otp".equals(approveType) ? authDesk.pinKeys.get(user) : null;
            approveType = pinKey == null ? approveType : "PinCode";
            topUp.validationId = awaitValidation(user.username, topUp.paymentId, approveType,
                    pinKey == null ? null : "Pincode", pinKey);
            topUps.put(topUp.paymentId, topUp);
            return json(200, map("paymentId", topUp.paymentId, "status", topUp.status, "possibleToBeApproved", true,
                    "twoFactorType", approveType, "amount", amount, "commission", topUp.commission,
                    "validationId", topUp.validationId));
        }
        if ("POST".equals(method) && path.equals("/api/billing/V1/validation/send-code")) {
            TopUp topUp = topUps.get(gson.fromJson(request.getBody().clone().readUtf8(), String.class));
            if (topUp == null || topUp.owner != user) {
                return null; // not a top-up: another billing payment's code
            }
            if (!digipassDesk.requestApproval(user, topUp.paymentId, topUp.validationId, "Mobile top-up",
                    java.util.Map.of("Phone", topUp.phoneNumber, "Amount", String.format("%.2f GEL", topUp.amount + topUp.commission)))) {
                topUp.code = String.format("%04d", random.nextInt(10000));
                textedCodes.put(user, topUp.code);
            }
            return json(200, map("paymentId", topUp.paymentId, "validationId", topUp.validationId));
        }
        if ("POST".equals(method) && path.equals(topups + "/pay")) {
            Map<?, ?> body = jsonBody(request);
            TopUp topUp = topUps.get(text(body.get("paymentId")));
            if (topUp == null || topUp.owner != user || !"Created".equals(topUp.status)) {
                return refusal("PAYMENT_NOT_FOUND", "No top-up awaits payment");
            }
            if (!digipassDesk.approved(topUp.validationId)
                    && !"approved".equals(validations.get(topUp.paymentId).get(0).status)
                    && (topUp.code == null || !topUp.code.equals(body.get("twoFactorCode")))) {
                return refusal("INVALID_CODE", "The code is wrong");
            }
            if (topUp.amount + topUp.commission > available(topUp.account)) {
                return refusal("InsufficientFund", "Not enough money on the account");
            }
            addToBalance(topUp.account, -(topUp.amount + topUp.commission));
            topUp.status = "Paid";
            return new MockResponse().setResponseCode(200);
        }
        return null;
    }

    // Password change (api/identity/V2/manage/password); a secret-word operation's agreement text, the code
    // texted for it (api/identity/V1/operation/send2) and its approval (api/identity/V3/manage/approve).

    /** Codes texted for secret-word operations, by operation id. */
    final Map<String, String> operationCodes = new HashMap<>();

    /** The code last texted for the operation, or null when none was. */
    public synchronized String textedOperationCode(String operationId) {
        return operationCodes.get(operationId);
    }

    /** The user's secret word, or null when the user has none. */
    public synchronized String secretWord(String username) {
        return secretWords.get(users.get(username));
    }

    /** null: not one of these paths, or an operation that is not the user's secret-word one. */
    MockResponse passwordOrSecretWordApproval(String method, String path, RecordedRequest request, User user) {
        if ("POST".equals(method) && path.equals("/api/identity/V2/manage/password")) {
            Map<?, ?> body = jsonBody(request);
            if (!user.password.equals(text(body.get("currentPassword")))) {
                return refusal("INVALID_PASSWORD", "The current password is wrong");
            }
            String newPassword = text(body.get("newPassword"));
            if (newPassword.isEmpty() || !newPassword.equals(text(body.get("confirmPassword")))) {
                return refusal("PASSWORD_MISMATCH", "The new password and its confirmation differ");
            }
            user.password = newPassword;
            return json(200, map("requiresApprove", false, "approveType", "None", "operationId", null));
        }
        String agreement = "/api/identity/V3/manage/secret-word/assign/agreement/";
        boolean agreementText = "GET".equals(method) && path.startsWith(agreement) && path.endsWith("/txt");
        boolean send = "POST".equals(method) && path.equals("/api/identity/V1/operation/send2");
        boolean approve = "POST".equals(method) && path.equals("/api/identity/V3/manage/approve");
        if (!agreementText && !send && !approve) {
            return null;
        }
        Map<?, ?> body = agreementText ? new HashMap<>() : jsonBody(request);
        String operationId = agreementText ? path.substring(agreement.length(), path.length() - "/txt".length()) : text(body.get("id"));
        Object[] operation = secretWordOperations.get(operationId);
        if (operation == null || operation[0] != user) {
            return agreementText ? refusal("INVALIDOPERATION", "Operation " + operationId + " not found") : null;
        }
        if (agreementText) {
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8")
                    .setBody("<html><body><p>I, " + user.firstName + " " + user.lastName + ", agree to the terms of "
                            + "the secret word (operation " + operationId + ").</p></body></html>");
        }
        java.util.List<String> types = secretWordApproveTypes.getOrDefault(user, java.util.Collections.singletonList("Otp"));
        if (send) {
            operationCodes.put(operationId, String.format("%04d", random.nextInt(10000)));
            if (operation(user, operationId) == null) {
                Validation validation = new Validation();
                validation.owner = user;
                validation.operationId = operationId;
                validation.validationId = UUID.randomUUID().toString();
                validation.approveType = types.get(0);
                validations.put(operationId, new java.util.ArrayList<>(java.util.List.of(validation)));
            }
            return json(200, map("id", operationId, "approverHandle", user.username, "sendLimit", 3,
                    "validationId", operation(user, operationId).get(0).validationId));
        }
        java.util.List<Validation> ways = operation(user, operationId);
        boolean signed = ways != null && ways.stream().anyMatch(v -> "approved".equals(v.status));
        boolean coded = operationCodes.containsKey(operationId) && operationCodes.get(operationId).equals(body.get("code"));
        if (!signed && !coded && !types.contains("None")) {
            return refusal("INVALID_CODE", "The code is wrong");
        }
        secretWordOperations.remove(operationId);
        operationCodes.remove(operationId);
        validations.remove(operationId);
        if ("assign".equals(operation[1])) {
            secretWords.put(user, (String) operation[2]);
        } else {
            secretWords.remove(user);
        }
        return new MockResponse().setResponseCode(200);
    }

    // Cards of the user's accounts (AccountModel.cards, CardModel's fields): block
    // (api/account/V2/account/card/{cardId}/block), the code texted for a card operation
    // (api/account/V3/account/send-two-factor; type 1 unblock, 0 PIN reset) and unblock (api/account/V3/account/card/{cardId}/unblock).

    int nextCardId = 1;
    /** Card operations awaiting their texted code, by session id: owner, type, code. */
    final Map<String, Object[]> cardSessions = new HashMap<>();

    /** Issues a card on the user's account, active or blocked; maskedPan like "4000-1111". Returns the card's id. */
    @SuppressWarnings("unchecked")
    public synchronized String addCard(String username, int accountId, String name, String maskedPan, boolean blocked) {
        User user = users.get(username);
        Map<String, Object> account = userAccount(user, accountId);
        String id = "C" + nextCardId++;
        boolean mc = maskedPan.startsWith("5"); // the network follows the number: 4… Visa, 5… Mastercard
        Map<String, Object> card = map("iban", account.get("iban"), "id", id, "name", name, "brand", mc ? "MC" : "VISA",
                "type", mc ? "MASTERCARD" : "VISA", "maskedPan", maskedPan, "cardHolderName", user.firstName + " " + user.lastName,
                "expirationDate", java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).plusYears(3).toEpochSecond(), // seconds, as the app reads it
                "canChangeRiskLevel", false,
                "isAdditonal", false, "imageUrl", baseUrl + "images/cards/" + (mc ? "mc" : "visa") + ".png", "currentRiskCategory", null, "isDigital", false,
                "additionalBenefitsType", null, "canHaveGooglePay", false);
        setCardBlocked(card, blocked);
        ((java.util.List<Object>) account.get("cards")).add(card);
        return id;
    }

    /** The bank lets this card of the user's be added to Google Pay (canHaveGooglePay, false unless set), in both card lists. */
    public synchronized void allowGooglePay(String username, String cardId) {
        User user = users.get(username);
        for (Map<String, Object> card : java.util.Arrays.asList(userCard(user, cardId), p2pCard(user, cardId))) {
            if (card != null) {
                card.put("canHaveGooglePay", true);
            }
        }
    }

    static void setCardBlocked(Map<String, Object> card, boolean blocked) {
        card.put("active", !blocked);
        card.put("status", blocked ? "2" : "1");
        card.put("statusText", blocked ? "Blocked" : "Active");
        card.put("service", map("canChangePin", !blocked, "canBlock", !blocked, "canReleaseBlock", blocked,
                "canRefresh", false));
    }

    /** The card's status text ("Active" or "Blocked"), or null when the user has no such card. */
    public synchronized String cardStatus(String username, String cardId) {
        Map<String, Object> card = userCard(users.get(username), cardId);
        return card == null ? null : (String) card.get("statusText");
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> userCard(User user, String cardId) {
        for (Map<String, Object> account : userAccounts.getOrDefault(user, new java.util.ArrayList<>())) {
            for (Map<String, Object> card : (java.util.List<Map<String, Object>>) account.get("cards")) {
                if (card.get("id").equals(cardId)) {
                    return card;
                }
            }
        }
        return null;
    }

    /** null: not one of these paths. */
    MockResponse accountCards(String method, String path, RecordedRequest request, User user) {
        java.util.List<String> segments = request.getRequestUrl().pathSegments();
        boolean block = "PUT".equals(method) && path.startsWith("/api/account/V2/account/card/") && path.endsWith("/block")
                && segments.size() == 7;
        boolean unblock = "PUT".equals(method) && path.startsWith("/api/account/V3/account/card/")
                && path.endsWith("/unblock") && segments.size() == 7;
        if ("POST".equals(method) && path.equals("/api/account/V3/account/send-two-factor")) {
            Map<?, ?> body = jsonBody(request);
            String sessionId = body.get("sessionId") == null ? null : text(body.get("sessionId"));
            Object[] session = sessionId == null ? null : cardSessions.get(sessionId);
            if (session == null || session[0] != user) {
                sessionId = UUID.randomUUID().toString();
                session = new Object[] {user, whole(body.get("type")), null};
                cardSessions.put(sessionId, session);
                awaitValidation(user.username, sessionId, "Otp", "None", null);
            }
            session[2] = String.format("%04d", random.nextInt(10000));
            textedCodes.put(user, (String) session[2]);
            return json(200, map("twoFactorType", "Otp", "sessionId", sessionId,
                    "validationId", operation(user, sessionId).get(0).validationId));
        }
        if (!block && !unblock) {
            return null;
        }
        Map<String, Object> card = userCard(user, segments.get(5));
        if (card == null) {
            return refusal("CARD_NOT_FOUND", "Card " + segments.get(5) + " not found");
        }
        Map<?, ?> service = (Map<?, ?>) card.get("service");
        if (block) {
            if (!Boolean.TRUE.equals(service.get("canBlock"))) {
                return refusal("CARD_NOT_BLOCKABLE", "The card cannot be blocked");
            }
            setCardBlocked(card, true);
            return json(200, card);
        }
        if (!Boolean.TRUE.equals(service.get("canReleaseBlock"))) {
            return refusal("CARD_NOT_BLOCKED", "The card is not blocked");
        }
        Map<?, ?> body = jsonBody(request);
        String sessionId = text(body.get("sessionId"));
        Object[] session = cardSessions.get(sessionId);
        if (session == null || session[0] != user || !Long.valueOf(1).equals(session[1])) {
            return refusal("SESSION_NOT_FOUND", "No card unblock awaits confirmation");
        }
        if (!session[2].equals(body.get("otp"))) {
            return refusal("INVALID_CODE", "The code is wrong");
        }
        cardSessions.remove(sessionId);
        validations.remove(sessionId);
        setCardBlocked(card, false);
        return json(200, card);
    }

    // The main screen's start: the inbox's unread count and must-read message (api/notifications/V1/Inbox/*),
    // the loan payment-skipping offer (api/loan/V1/loans/ShowSkippingOffer) and the user's contact at the bank
    // (api/widget/V1/PersonalBanking).

    /** Where the server serves, for the addresses it hands out (product pictures). */
    String baseUrl = "http://127.0.0.1/";
    final Map<User, java.util.List<Map<String, Object>>> inbox = new HashMap<>();
    final java.util.Set<User> skippingOffers = new java.util.HashSet<>();
    final Map<User, Map<String, Object>> personalBankers = new HashMap<>();

    /** A message from the bank in the user's inbox, unread; a must-read one pops up when the main screen opens. */
    public synchronized String addInboxMessage(String username, String subject, String body, boolean mustRead) {
        String id = UUID.randomUUID().toString();
        inbox.computeIfAbsent(users.get(username), u -> new java.util.ArrayList<>()).add(map("id", id,
                "subject", subject, "body", body, "isMustRead", mustRead, "isRead", false, "isNoReplay", mustRead,
                "fromDisplayName", "Bank", "date", System.currentTimeMillis() / 1000, "parentId", null,
                "hasAttachment", false, "attachments", new java.util.ArrayList<>(), "recipients", new java.util.ArrayList<>()));
        return id;
    }

    /** The user may skip a loan payment (the main screen then offers it). */
    public synchronized void offerLoanSkipping(String username) {
        skippingOffers.add(users.get(username));
    }

    /** The user's personal banker, whom the main screen's contact item shows instead of the bank. */
    public synchronized void assignPersonalBanker(String username, String firstName, String lastName, String phone,
            String email) {
        personalBankers.put(users.get(username), map("firstName", firstName, "lastName", lastName,
                "position", "Personal banker", "mobilePhone", phone, "email", email));
    }

    MockResponse homeScreen(String method, String path, RecordedRequest request, User user) {
        if (!"GET".equals(method)) {
            return null;
        }
        java.util.List<Map<String, Object>> messages = inbox.getOrDefault(user, new java.util.ArrayList<>());
        if (path.equals("/api/notifications/V1/Inbox/count")) {
            boolean unreadOnly = !"false".equals(request.getRequestUrl().queryParameter("unread"));
            return json(200, messages.stream().filter(m -> !unreadOnly || Boolean.FALSE.equals(m.get("isRead"))).count());
        }
        if (path.equals("/api/notifications/V1/Inbox/mustread")) {
            for (Map<String, Object> message : messages) {
                if (Boolean.TRUE.equals(message.get("isMustRead")) && Boolean.FALSE.equals(message.get("isRead"))) {
                    return json(200, message);
                }
            }
            return new MockResponse().setResponseCode(204);
        }
        if (path.equals("/api/loan/V1/loans/ShowSkippingOffer")) {
            return json(200, skippingOffers.contains(user));
        }
        if (path.equals("/api/widget/V1/PersonalBanking")) {
            Map<String, Object> banker = personalBankers.get(user);
            Map<String, Object> contact = banker == null ? map("firstName", null, "lastName", null, "position", null,
                    "mobilePhone", null, "email", null) : new LinkedHashMap<>(banker);
            contact.putAll(map("imageUrl", null, "pbFound", banker != null, "isSubstitute", false,
                    "contactInfo", banker == null ? "Call the bank" : "Call your personal banker",
                    "bankEmail", "info@bank.example", "bankPhoneNumber", "+995322000000",
                    "bankLink", "https://bank.example", "bankImageUrl", null));
            return json(200, contact);
        }
        return null;
    }

    // Digipass activation (api/configuration/V1/digipass/confirm_request): the customer sends the number the
    // bank texted on ordering a Digipass and gets an Authy registration token, the Authy id and the phone.

    /** Digipass orders awaiting their confirmation number, by user: {number, phone, authyId}. */
    final Map<User, String[]> digipassOrders = new HashMap<>();

    /** The bank orders a Digipass for the user on this phone: texts a confirmation number (textedCode). */
    public synchronized void orderDigipass(String username, String phoneNumber) {
        User user = users.get(username);
        String number = String.format("%06d", random.nextInt(1000000));
        digipassOrders.put(user, new String[] {number, phoneNumber, Integer.toString(100000 + random.nextInt(900000))});
        textedCodes.put(user, number);
    }

    MockResponse digipassConfirm(User user, Map<?, ?> body) {
        String[] order = digipassOrders.get(user);
        if (order == null || !order[0].equals(body.get("confirmationNumber"))) {
            return refusal("INVALID_CONFIRMATION_NUMBER", "The confirmation number is wrong");
        }
        digipassOrders.remove(user);
        return json(200, map("authyId", Integer.parseInt(order[2]), "deviceToken", authy.issueRegistrationToken(),
                "phoneNumber", order[1]));
    }

    // Exchange rates and the calculator (api/exchange/V2/exchange-rates*, the public variants).

    /** Currency -> {name, buy, sell, buy discount, sell discount}: GEL for one unit, as the bank buys and sells it. */
    final Map<String, Object[]> rates = new LinkedHashMap<>();
    double exchangeLimit = 100000;

    /** The bank's standard buy and sell rate (GEL per unit); the discount rates start equal to them. */
    public synchronized void setRate(String currency, String name, double buy, double sell) {
        rates.put(currency, new Object[] {name, buy, sell, buy, sell});
    }

    public synchronized void setDiscountRate(String currency, double buy, double sell) {
        rates.get(currency)[3] = buy;
        rates.get(currency)[4] = sell;
    }

    /** The GEL limit of one exchange that the calculator's limit endpoint gives. */
    public synchronized void setExchangeLimit(double gel) {
        exchangeLimit = gel;
    }

    Object[] rateOf(String currency) {
        return "GEL".equals(currency) ? new Object[] {"Lari", 1.0, 1.0, 1.0, 1.0} : rates.get(currency);
    }

    Map<String, Object> rateBody(String currency) {
        Object[] r = rateOf(currency);
        double buy = (Double) r[1];
        double sell = (Double) r[2];
        java.util.List<double[]> past = remittanceDesk.rateHistory.getOrDefault(currency, java.util.List.of()); // the change since the last past official rate
        return map("currency", currency, "currencyName", r[0], "buyRate", buy, "sellRate", sell,
                "centerRate", (buy + sell) / 2, "centerRateDifference", past.isEmpty() ? 0.0 : (buy + sell) / 2 - past.get(past.size() - 1)[1],
                "buyRateDiscount", r[3], "sellRateDiscount", r[4], "currencyLogo", baseUrl + "images/flags/" + currency.toLowerCase() + ".png");
    }

    /** exchangeRate: units of BuyCurrency for one SellCurrency (the bank buys the one, sells the other). */
    Map<String, Object> calculated(String buyCurrency, String sellCurrency, int buyIndex, int sellIndex) {
        double rate = (Double) rateOf(sellCurrency)[buyIndex] / (Double) rateOf(buyCurrency)[sellIndex];
        return map("buyCurrency", buyCurrency, "sellCurrency", sellCurrency, "exchangeRate", rate,
                "reverseExchangeRate", 1 / rate);
    }

    MockResponse exchangeRates(String path, RecordedRequest request) {
        String rest = path.substring("/api/exchange/V2/exchange-rates".length());
        if (rest.isEmpty() || rest.equals("/all")) {
            java.util.List<Map<String, Object>> list = new java.util.ArrayList<>();
            java.util.List<String> asked = request.getRequestUrl().queryParameterValues("Currencies");
            for (String currency : rates.keySet()) {
                if (rest.equals("/all") || asked.contains(currency)) {
                    list.add(rateBody(currency));
                }
            }
            return json(200, list);
        }
        if (rest.equals("/national-currency")) {
            return json(200, rateBody("GEL"));
        }
        if (rest.equals("/history")) {
            return remittanceDesk.rateHistory(request);
        }
        String buy = request.getRequestUrl().queryParameter("BuyCurrency");
        String sell = request.getRequestUrl().queryParameter("SellCurrency");
        if (rateOf(buy) == null || rateOf(sell) == null) {
            return refusal("UnknownCurrency", "No rate for " + buy + "/" + sell);
        }
        if (rest.equals("/calculator")) {
            return json(200, map("exchangeRate", calculated(buy, sell, 1, 2),
                    "exchangeRateDiscount", calculated(buy, sell, 3, 4)));
        }
        if (rest.equals("/limit")) {
            return json(200, map("limit", map("limit", exchangeLimit, "discountLimit", 0.0), "ranges",
                    java.util.List.of(map("exchangeType", "StandartRate", "fromAmount", null, "toAmount", null))));
        }
        return new MockResponse().setResponseCode(404);
    }

    // ATMs and branches (map/get?l=language), for visitors and customers alike.

    /** The bank's ATMs and branches, each as the map service sends it plus the language it is written in. */
    final java.util.List<Map<String, Object>> atms = new java.util.ArrayList<>();

    /** An ATM or branch, described in the given language ("ka", "en"); type e.g. "ATM" or "BRANCH". */
    public synchronized void addAtm(String language, String type, String typeName, String address, String regionName,
            String district, double latitude, double longitude) {
        Map<String, Object> atm = map("type", type, "typeName", typeName, "address", address, "regionName", regionName,
                "district", district, "latitude", latitude, "longitude", longitude);
        atm.put("language", language);
        atms.add(atm);
    }

    MockResponse atms(String language) {
        java.util.List<Map<String, Object>> written = new java.util.ArrayList<>();
        for (Map<String, Object> atm : atms) {
            if (atm.get("language").equals(language)) {
                Map<String, Object> sent = new LinkedHashMap<>(atm);
                sent.remove("language");
                written.add(sent);
            }
        }
        return json(200, written);
    }

    // The home account feed: transactions and blocked amounts of the user's accounts
    // (api/transaction/V2/transactions, api/transaction/V2/blocked-amounts), the dashboard's banners
    // (api/banner/V1/banner/banner-collection) and the credit-info check (api/configuration/V1/credit-info).

    /** Each user's transactions (TransactionModel's fields plus the account's iban), in the order added. */
    final Map<User, java.util.List<Map<String, Object>>> transactions = new HashMap<>();
    /** Each user's blocked amounts (BlockedAmountModel's fields plus the account's iban). */
    final Map<User, java.util.List<Map<String, Object>>> blockedAmounts = new HashMap<>();
    /** Each user's holds other than card payments (OtherBlockedAmountModel's fields plus accountId); none is set. */
    final Map<User, java.util.List<Map<String, Object>>> otherBlockedAmounts = new HashMap<>();
    /** Banners by the page the app asks for; none until published. */
    final Map<String, java.util.List<Map<String, Object>>> banners = new HashMap<>();
    /** The user's last credit-info check (CreditInfoCheckModel's fields); none until checked. */
    final Map<User, Map<String, Object>> creditInfoChecks = new HashMap<>();

    /**
     * A completed transaction on the user's account: a negative amount is spent, a positive one received;
     * date is in epoch seconds. Returns its id.
     */
    public synchronized String addTransaction(String username, int accountId, double amount, String currency,
            String description, long date) {
        User user = users.get(username);
        String id = UUID.randomUUID().toString();
        transactions.computeIfAbsent(user, u -> new java.util.ArrayList<>()).add(map("id", id, "amount", amount,
                "currency", currency, "transactionDate", date, "description", description, "status", 0,
                "iban", userAccount(user, accountId).get("iban")));
        return id;
    }

    /**
     * The transaction's type as the bank names it (TransactionType), the account on its other side with its holder
     * and personal number, and which actions its details offer (by default none).
     */
    public synchronized void setTransactionActions(String transactionId, String type, String iban, String holder,
            String personalNumber, boolean canReturnAmount, boolean canRepeatTransaction, boolean canSaveAsTemplate,
            boolean canAddAutomaticTransfer) {
        productsDesk.setCounterparty(transactionId, type, iban, holder, personalNumber, canReturnAmount,
                canRepeatTransaction, canSaveAsTemplate, canAddAutomaticTransfer);
    }

    /** An amount held on the user's account by a card payment at this place; date in epoch seconds. */
    public synchronized void addBlockedAmount(String username, int accountId, double amount, String currency,
            String location, long date) {
        User user = users.get(username);
        blockedAmounts.computeIfAbsent(user, u -> new java.util.ArrayList<>()).add(map("blockedAmount", amount,
                "blockedCurrency", currency, "cardId", null, "cardNumber", "", "brandType", null, "cardtype", "",
                "dateTime", date, "cardHolderName", null, "location", location, "operationAmount", amount,
                "operationCurrency", currency, "blockType", 0, "cardName", "",
                "iban", userAccount(user, accountId).get("iban")));
    }

    /** What the user's holds keep on the account's IBAN, summed in its currency (AmountModel's fields), or null with none. */
    Map<String, Object> held(User user, Map<String, Object> account) {
        String iban = (String) account.get("iban"), currency = (String) account.get("currency");
        double sum = 0;
        boolean any = false;
        for (Map<String, Object> b : blockedAmounts.getOrDefault(user, java.util.List.of())) {
            if (iban.equals(b.get("iban"))) {
                sum += (double) b.get("blockedAmount") * gelRate((String) b.get("blockedCurrency")) / gelRate(currency);
                any = true;
            }
        }
        return any ? map("amount", Math.round(sum * 100) / 100.0, "currency", currency) : null;
    }

    /** Publishes a banner (its image as a data URL, its link) on this page of the app. */
    public synchronized void publishBanner(String page, String link, String image) {
        java.util.List<Map<String, Object>> onPage = banners.computeIfAbsent(page, p -> new java.util.ArrayList<>());
        onPage.add(map("bannerDetailsId", onPage.size() + 1, "bannerExpressionId", 0, "bannerLink", link,
                "imageBase64", image, "status", true));
    }

    MockResponse accountFeed(String method, String path, RecordedRequest request, User user) {
        if (!"GET".equals(method)) {
            return null;
        }
        okhttp3.HttpUrl url = request.getRequestUrl();
        if (path.equals("/api/transaction/V2/transactions")) {
            String iban = url.queryParameter("Iban"), currency = url.queryParameter("Currency");
            String keyword = url.queryParameter("Keyword");
            String skip = url.queryParameter("Skip"), take = url.queryParameter("Take");
            java.util.List<Map<String, Object>> found = new java.util.ArrayList<>();
            for (Map<String, Object> t : transactions.getOrDefault(user, new java.util.ArrayList<>())) {
                if ((iban == null || iban.equals(t.get("iban"))) && (currency == null || currency.equals(t.get("currency")))
                        && (keyword == null || ((String) t.get("description")).toLowerCase().contains(keyword.toLowerCase()))) {
                    found.add(t);
                }
            }
            // Newest first, then the page the app asks for.
            found.sort((a, b) -> Long.compare((Long) b.get("transactionDate"), (Long) a.get("transactionDate")));
            int from = Math.min(found.size(), skip == null ? 0 : Integer.parseInt(skip));
            int to = take == null ? found.size() : Math.min(found.size(), from + Integer.parseInt(take));
            return json(200, found.subList(from, to));
        }
        if (path.equals("/api/transaction/V2/blocked-amounts")) {
            String iban = url.queryParameter("Iban");
            java.util.List<Map<String, Object>> found = new java.util.ArrayList<>();
            for (Map<String, Object> b : blockedAmounts.getOrDefault(user, new java.util.ArrayList<>())) {
                if (iban == null || iban.equals(b.get("iban"))) {
                    found.add(b);
                }
            }
            return json(200, found);
        }
        if (path.equals("/api/transaction/V2/blocked-amounts/other")) {
            String accountId = url.queryParameter("accountId");
            java.util.List<Map<String, Object>> found = new java.util.ArrayList<>();
            for (Map<String, Object> b : otherBlockedAmounts.getOrDefault(user, new java.util.ArrayList<>())) {
                if (accountId == null || accountId.equals(String.valueOf(b.get("accountId")))) {
                    found.add(b);
                }
            }
            return json(200, found);
        }
        if (path.equals("/api/banner/V1/banner/banner-collection")) {
            return json(200, banners.getOrDefault(url.queryParameter("page"), new java.util.ArrayList<>()));
        }
        if (path.equals("/api/configuration/V1/credit-info")) {
            Map<String, Object> check = creditInfoChecks.get(user);
            return check == null ? new MockResponse().setResponseCode(204) : json(200, check);
        }
        return null;
    }

    // Loans (api/loan/V1/loans), their complete prepayment: the amounts due now
    // (calculation/prepayment-calculated), an operation for them (payments/prepayment/operation) and its
    // submission (payments/{operationId}/prepayment), which pays the principal off.

    static class Loan {
        User owner;
        String id, friendlyName, currency, accountIban;
        double principal, annualRate, monthlyCommission;
        /** Unpaid past installments' principal and the penalty on it (LoanDesk). */
        double overduePrincipal, overduePenalty;
    }

    final Map<String, Loan> loansById = new LinkedHashMap<>();
    /** Prepayment operations by id: the loan and the principal they pay off. */
    final Map<String, Object[]> loanOperations = new HashMap<>();

    /** The user's loan, drawn to the account with this IBAN, with its outstanding principal and yearly interest rate (%). */
    public synchronized void addLoan(String username, String loanId, String friendlyName, String currency,
            double principal, double annualRatePercent, double monthlyCommission, String accountIban) {
        Loan loan = new Loan();
        loan.owner = users.get(username);
        loan.id = loanId;
        loan.friendlyName = friendlyName;
        loan.currency = currency;
        loan.principal = principal;
        loan.annualRate = annualRatePercent;
        loan.monthlyCommission = monthlyCommission;
        loan.accountIban = accountIban;
        loansById.put(loanId, loan);
    }

    public synchronized double loanPrincipal(String loanId) {
        return loansById.get(loanId).principal;
    }

    static double cents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    /** The month's interest on the outstanding principal. */
    static double loanInterest(Loan loan) {
        return cents(loan.principal * loan.annualRate / 100 / 12);
    }

    MockResponse loans(String method, String path, RecordedRequest request, User user) {
        String loanId = request.getRequestUrl().queryParameter("loanId");
        Loan loan = loanId == null ? null : loansById.get(loanId);
        if (loan != null && loan.owner != user) {
            loan = null;
        }
        if ("GET".equals(method) && path.equals("/api/loan/V1/loans")) {
            java.util.List<Map<String, Object>> list = new java.util.ArrayList<>();
            for (Loan l : loansById.values()) {
                if (l.owner == user) {
                    list.add(loanJson(l));
                }
            }
            return json(200, list);
        }
        if ("GET".equals(method) && path.equals("/api/loan/V1/calculation/prepayment-calculated")) {
            if (loan == null) {
                return refusal("LOAN_NOT_FOUND", "Loan " + loanId + " not found");
            }
            if (loan.principal <= 0) {
                return refusal("NOTHING_TO_PREPAY", "The loan has no outstanding principal");
            }
            double interest = loanInterest(loan);
            return json(200, map("prepaymentDate", System.currentTimeMillis(), "principalDebt", loan.principal,
                    "penaltyDebt", 0.0, "interestDebt", interest, "monthlyCommissionDebt", loan.monthlyCommission,
                    "prepaymentFee", 0.0, "totalDebt", cents(loan.principal + interest + loan.monthlyCommission)));
        }
        if ("GET".equals(method) && path.equals("/api/loan/V1/payments/prepayment/operation")) {
            if (loan == null) {
                return refusal("LOAN_NOT_FOUND", "Loan " + loanId + " not found");
            }
            String operationId = UUID.randomUUID().toString();
            loanOperations.put(operationId, new Object[] {loan, loan.principal});
            return json(200, operationId);
        }
        if ("POST".equals(method) && path.startsWith("/api/loan/V1/payments/") && path.endsWith("/prepayment")) {
            Object[] operation = loanOperations.remove(request.getRequestUrl().pathSegments().get(4));
            if (operation == null || ((Loan) operation[0]).owner != user) {
                return refusal("INVALIDOPERATION", "Prepayment operation not found");
            }
            Loan paid = (Loan) operation[0];
            paid.principal = cents(paid.principal - (Double) operation[1]);
            return json(200, map("message", "Loan " + paid.id + " prepaid", "code", 0));
        }
        return null;
    }

    Map<String, Object> loanJson(Loan l) {
        double interest = loanInterest(l);
        boolean overdue = l.overduePrincipal > 0;
        double debt = overdue ? cents(l.overduePrincipal + l.overduePenalty + interest + l.monthlyCommission)
                : cents(l.principal + interest + l.monthlyCommission);
        double rate = gelRate(l.currency);
        return map("id", l.id, "name", l.id, "friendlyName", l.friendlyName, "currency", l.currency,
                "totalLoanAmount", l.principal, "interestAmount", interest, "interestRate", l.annualRate,
                "monthlyInterestRate", l.annualRate / 12, "monthlyCommission", l.monthlyCommission,
                "nextInstallmentAmount", interest + l.monthlyCommission, "nextInstallmentDate", LoanDesk.nextInstallmentDate(),
                "numberOfUnpaidInstallments", l.principal > 0 ? 1 : 0, "outstandingPrincipalAmount", l.principal,
                "paymentPeriodicity", "Monthly", "startDate", 0L, "endDate", 0L, "principalDebt", l.overduePrincipal,
                "penaltyDebt", l.overduePenalty, "interestDebt", overdue ? interest : 0.0,
                "monthlyCommissionDebt", overdue ? l.monthlyCommission : 0.0,
                "outstandingPrincipalAmountInGel", cents(l.principal * rate), "debt", debt, "debtInGel", cents(debt * rate),
                "inOverdue", overdue, "isCoborrower", false, "socialAccountRestricted", false, "categoryName", "Consumer loan",
                "account", l.accountIban == null ? null : map("accountId", 0, "iban", l.accountIban),
                "product", map("code", "CONSUMER", "automated", false, "hasSchedule", true, "hasHistory", true,
                        "imageUrl", baseUrl + "images/products/loan.png", "operations", java.util.List.of("CompletePrepayment")),
                "orderIndex", 0, "isSubsidized", false, "subsidizedInterestRate", 0.0, "clientInterestRate", l.annualRate,
                "clientInterest", interest, "subsidizedInterest", 0.0, "clientInterestDebt", 0.0,
                "subsidizedInterestDebt", 0.0, "debtAfterSubsidized", debt, "debtInGelAfterSubsidized", cents(debt * rate),
                "loanPaymentSchedule", null);
    }

    // Deposits (api/deposit/V2/deposits) and topping one up from an account (api/deposit/V1/deposits/accumulative/*:
    // the tranche percent, the top-up's registration, which checks the accounts and the balance and holds it, and
    // its confirmation, which moves the money).

    /** Each user's deposits, as the deposit list returns them (DepositModel's fields). */
    final Map<User, java.util.List<Map<String, Object>>> userDeposits = new HashMap<>();
    /** Deposit top-ups awaiting confirmation, by payment id: owner, account, deposit, amount, credited amount. */
    final Map<String, Object[]> depositTopUps = new HashMap<>();
    long nextDepositId = 9001;

    /** Opens a deposit that accepts top-ups, with this balance and interest rate (the tranche percent). */
    public synchronized long addDeposit(String username, String name, String typeName, String currency,
            double balance, double interestRate) {
        User user = users.get(username);
        long id = nextDepositId++;
        userDeposits.computeIfAbsent(user, u -> new java.util.ArrayList<>()).add(map("id", id, "name", name,
                "typeName", typeName, "startDate", System.currentTimeMillis() / 1000, "endDate", 0L, // seconds, as the app reads them
                "interestRate", interestRate, "currency", currency, "accountId", id, "iban", "GE00LB" + id,
                "imageUrl", baseUrl + "images/products/deposit.png", "balance", balance,
                "balanceGel", balance * gelRate(currency), "plannedTotalInterestAmount", 0.0, "renewalAllowed", false,
                "interestAccrualPeriod", "MONTHLY", "isFillable", true, "isCertificate", false,
                "productCode", "DEPOSIT", "hasPaymentHistory", false, "orderIndex", 0,
                "alerts", new java.util.ArrayList<>(), "amountAdd", true, "hasStandingOrder", false,
                "savingAccountDetails", null, "hidden", false));
        return id;
    }

    /** The account offers this service (e.g. TRN_DEPOSIT_ACCUMULATIVE_TOPUP) in these currencies. */
    public synchronized void addAccountService(String username, int accountId, String code, String... currencies) {
        @SuppressWarnings("unchecked") java.util.List<Object> services = new java.util.ArrayList<>(
                (java.util.List<Object>) ownAccount(users.get(username), accountId).get("accountServices"));
        services.add(map("code", code, "participant", new java.util.ArrayList<>(),
                "allowedCurrencies", java.util.Arrays.asList(currencies)));
        ownAccount(users.get(username), accountId).put("accountServices", services);
    }

    public synchronized double depositBalance(String username, long depositId) {
        return ((Number) ownDeposit(users.get(username), depositId).get("balance")).doubleValue();
    }

    Map<String, Object> ownDeposit(User user, Object id) {
        for (Map<String, Object> deposit : userDeposits.getOrDefault(user, new java.util.ArrayList<>())) {
            if (id instanceof Number && ((Number) deposit.get("id")).longValue() == ((Number) id).longValue()) {
                return deposit;
            }
        }
        return null;
    }

    MockResponse deposits(String method, String path, RecordedRequest request, User user) {
        String prefix = "/api/deposit/V1/deposits/accumulative/";
        if ("GET".equals(method) && path.equals("/api/deposit/V2/deposits")) {
            return json(200, userDeposits.getOrDefault(user, new java.util.ArrayList<>()));
        }
        if ("GET".equals(method) && path.startsWith(prefix) && path.endsWith("/percent")) {
            String id = path.substring(prefix.length(), path.length() - "/percent".length());
            Map<String, Object> deposit = id.matches("\\d+") ? ownDeposit(user, Long.parseLong(id)) : null;
            return deposit == null ? refusal("INVALID_DEPOSIT", "Deposit " + id + " not found")
                    : json(200, deposit.get("interestRate"));
        }
        if ("POST".equals(method) && path.equals(prefix + "topup/register")) {
            Map<?, ?> body = jsonBody(request);
            Map<String, Object> deposit = ownDeposit(user, body.get("depositId"));
            Map<String, Object> from = ownAccount(user, body.get("fromAccountId"));
            double amount = body.get("amount") instanceof Number ? ((Number) body.get("amount")).doubleValue() : 0;
            if (deposit == null || from == null) {
                return refusal("INVALID_ACCOUNT", "Choose your own account and deposit");
            }
            if (amount <= 0 || !deposit.get("currency").equals(body.get("currency"))) {
                return refusal("INVALID_AMOUNT", "The amount must be above zero, in the deposit's currency");
            }
            // The amount is in the deposit's currency; the account pays its equivalent.
            double paid = amount * gelRate((String) deposit.get("currency")) / gelRate((String) from.get("currency"));
            if (paid > available(from)) {
                return refusal("InsufficientFund", "There is not enough money on " + from.get("friendlyName"));
            }
            String paymentsId = UUID.randomUUID().toString();
            depositTopUps.put(paymentsId, new Object[] {user, from, deposit, paid, amount});
            return json(200, map("paymentsId", paymentsId, "status", "Registered", "possibleToBeApproved", true,
                    "twoFactorType", "None"));
        }
        if ("POST".equals(method) && path.equals(prefix + "topup/confirm")) {
            Map<?, ?> body = jsonBody(request);
            String paymentsId = text(body.get("paymentsId"));
            Object[] topUp = depositTopUps.get(paymentsId);
            // Registered with two-factor type None: the confirmation carries no code.
            if (topUp == null || topUp[0] != user || !text(body.get("twoFactorCode")).isEmpty()) {
                return refusal("INVALIDOPERATION", "Operation " + paymentsId + " not found");
            }
            @SuppressWarnings("unchecked") Map<String, Object> from = (Map<String, Object>) topUp[1];
            @SuppressWarnings("unchecked") Map<String, Object> deposit = (Map<String, Object>) topUp[2];
            if ((double) topUp[3] > available(from)) {
                return refusal("InsufficientFund", "There is not enough money on " + from.get("friendlyName"));
            }
            depositTopUps.remove(paymentsId);
            addToBalance(from, -(double) topUp[3]);
            double balance = ((Number) deposit.get("balance")).doubleValue() + (double) topUp[4];
            deposit.put("balance", balance);
            deposit.put("balanceGel", balance * gelRate((String) deposit.get("currency")));
            return json(200, map("paymentsId", paymentsId, "status", "Success", "possibleToBeApproved", false,
                    "twoFactorType", null));
        }
        return null;
    }

    // Card-to-card transfers between the user's own cards: the card list (api/account/V2/p2p/card), the limit
    // (api/transfer/V2/p2p/configuration), the transfer, its texted code (api/transfer/V2/two-factor/send-code)
    // and its confirm (api/transfer/V2/p2p/confirm).

    /** A card-to-card transfer: "Created" until confirmed with the code texted for it, then "Paid". */
    static class P2PTransfer {
        User owner;
        Map<String, Object> from, to;
        String paymentId, code, validationId, status = "Created";
        double amount, commission;
    }

    final Map<User, java.util.List<Map<String, Object>>> p2pCards = new HashMap<>();
    final Map<String, P2PTransfer> p2pTransfers = new LinkedHashMap<>();
    double p2pLimit = 1000;
    double p2pCommissionPercent;

    /** The most one card-to-card transfer may send (limit code P2P_TRANSFER) and its commission, percent of the amount. */
    public synchronized void setP2PConfiguration(double limit, double commissionPercent) {
        p2pLimit = limit;
        p2pCommissionPercent = commissionPercent;
    }

    /**
     * A card of this bank (lbCard) the user can send from and to: its account (subType PAY, the P2P_TRANSFER
     * service open to PAY accounts) holds this balance in GEL.
     */
    public synchronized void addP2PCard(String username, String cardId, String mask, String iban, double available,
            boolean favorite) {
        java.util.List<Map<String, Object>> cards = p2pCards.computeIfAbsent(users.get(username), u -> new java.util.ArrayList<>());
        Map<String, Object> balance = map("availableBalance", available, "ledgerBalance", available, "currency", "GEL");
        Map<String, Object> account = map("iban", iban, "friendlyName", "Card " + mask, "subTypeName", "PAY",
                "subType", "PAY", "type", "DEBIT", "balance", balance, "balanceInGel", balance, "balanceInCurrency", balance,
                "accountServices", java.util.List.of(map("code", "P2P_TRANSFER",
                        "participant", java.util.List.of(map("subType", "PAY")), "allowedCurrencies", java.util.List.of("GEL"))));
        Map<String, Object> own = userCard(users.get(username), cardId); // the account's card of that id, if any, gives the number
        String number = own == null ? "4000" : own.get("maskedPan").toString().substring(0, 4);
        boolean mc = number.startsWith("5");
        String subName = mc ? "Mastercard Standard" : "Visa Classic";
        cards.add(map("id", cards.size() + 1, "cardId", cardId, "name", mc ? "Mastercard" : "Visa", "brand", mc ? "MC" : "VISA",
                "type", mc ? "MASTERCARD" : "VISA", "maskedPan", number + "********" + mask, "mask", "**" + mask, "subName", subName,
                "subNameWithMask", subName + " **" + mask, "friendlyName", null, "cardHolderName", null,
                "expirationDate", null, "status", "Active", "statusText", "Active", "imageUrl", baseUrl + "images/cards/" + (mc ? "mc" : "visa") + ".png",
                "active", true, "favorite", favorite, "lbCard", true, "needToReplace", false, "isAdditonal", false,
                "isClosingInitialized", false, "isUnlimitedRestriction", false, "canHaveGooglePay", false,
                "bankId", null, "bankName", null, "account", account));
    }

    /** The available balance of the user's card, or null when the user has no such card. */
    public synchronized Double p2pCardBalance(String username, String cardId) {
        Map<String, Object> card = p2pCard(users.get(username), cardId);
        return card == null ? null : p2pAvailable(card);
    }

    /** The user's card-to-card transfers, oldest first: fromCardId, toCardId, amount, commission and status of each. */
    public synchronized java.util.List<Map<String, Object>> p2pTransfers(String username) {
        java.util.List<Map<String, Object>> list = new java.util.ArrayList<>();
        for (P2PTransfer t : p2pTransfers.values()) {
            if (t.owner == users.get(username)) {
                list.add(map("fromCardId", t.from.get("cardId"), "toCardId", t.to.get("cardId"), "amount", t.amount,
                        "commission", t.commission, "status", t.status));
            }
        }
        return list;
    }

    Map<String, Object> p2pCard(User user, Object cardId) {
        for (Map<String, Object> card : p2pCards.getOrDefault(user, new java.util.ArrayList<>())) {
            if (card.get("cardId").equals(cardId)) {
                return card;
            }
        }
        return null;
    }

    static double p2pAvailable(Map<String, Object> card) {
        return ((Number) ((Map<?, ?>) ((Map<?, ?>) card.get("account")).get("balance")).get("availableBalance")).doubleValue();
    }

    @SuppressWarnings("unchecked")
    static void p2pAdd(Map<String, Object> card, double amount) {
        Map<String, Object> balance = (Map<String, Object>) ((Map<?, ?>) card.get("account")).get("balance");
        double now = Math.round((p2pAvailable(card) + amount) * 100) / 100.0;
        balance.put("availableBalance", now);
        balance.put("ledgerBalance", now);
    }

    /** null: not one of these paths. */
    MockResponse p2pTransfer(String method, String path, RecordedRequest request, User user) {
        if ("GET".equals(method) && path.equals("/api/account/V2/p2p/card")) {
            java.util.List<Map<String, Object>> cards = p2pCards.get(user);
            return cards == null || cards.isEmpty() ? new MockResponse().setResponseCode(204) : json(200, cards);
        }
        if ("GET".equals(method) && path.equals("/api/transfer/V2/p2p/configuration")) {
            return json(200, map("transactionLimits", java.util.List.of(map("amount", p2pLimit, "code", "P2P_TRANSFER"),
                    map("amount", cardsDesk.panLimit, "code", "P2P_TRANSFER_BY_PAN"))));
        }
        if ("POST".equals(method) && path.equals("/api/transfer/V2/p2p")) {
            Map<?, ?> body = jsonBody(request);
            Map<String, Object> from = p2pCard(user, body.get("fromCardId"));
            Map<String, Object> to = p2pCard(user, body.get("toCardId"));
            double amount = body.get("amount") instanceof Number ? ((Number) body.get("amount")).doubleValue() : 0;
            if (from == null || to == null || from == to) {
                return refusal("CARD_NOT_FOUND", "Choose two of your cards");
            }
            if (!"GEL".equals(body.get("currency")) || amount <= 0) {
                return refusal("INVALID_AMOUNT", "Enter an amount in GEL");
            }
            if (amount > p2pLimit) {
                return refusal("LIMIT_EXCEEDED", "The amount is above the limit of " + p2pLimit + " GEL");
            }
            P2PTransfer t = new P2PTransfer();
            t.owner = user;
            t.from = from;
            t.to = to;
            t.paymentId = UUID.randomUUID().toString();
            t.amount = amount;
            t.commission = Math.round(amount * p2pCommissionPercent) / 100.0;
            t.validationId = awaitValidation(user.username, t.paymentId, "Otp", null, null);
            p2pTransfers.put(t.paymentId, t);
            return json(200, map("amount", amount, "commission", t.commission, "currency", "GEL",
                    "fromCard", from.get("mask"), "fromCardId", from.get("cardId"), "orderId", t.paymentId,
                    "paymentId", t.paymentId, "toCard", to.get("mask"), "toCardId", to.get("cardId"), "twoFactorType", "Otp"));
        }
        if ("POST".equals(method) && path.equals("/api/transfer/V2/two-factor/send-code")) {
            String paymentId = gson.fromJson(request.getBody().clone().readUtf8(), String.class);
            P2PTransfer t = p2pTransfers.get(paymentId);
            if (t == null || t.owner != user) {
                return null; // not a card-to-card transfer: another transfer's code
            }
            t.code = String.format("%04d", random.nextInt(10000));
            textedCodes.put(user, t.code);
            return json(200, map("paymentId", t.paymentId, "validationId", t.validationId));
        }
        if ("POST".equals(method) && path.equals("/api/transfer/V2/p2p/confirm")) {
            Map<?, ?> body = jsonBody(request);
            P2PTransfer t = p2pTransfers.get(text(body.get("paymentId")));
            if (t == null || t.owner != user || !"Created".equals(t.status)) {
                return refusal("PAYMENT_NOT_FOUND", "No transfer awaits confirmation");
            }
            if (t.code == null || !t.code.equals(body.get("twoFactorCode"))) {
                return refusal("OtpInvalid", "The code is wrong");
            }
            if (t.amount + t.commission > p2pAvailable(t.from)) {
                return refusal("INSUFFICIENT_FUNDS", "Not enough money on the card");
            }
            p2pAdd(t.from, -(t.amount + t.commission));
            p2pAdd(t.to, t.amount);
            t.status = "Paid";
            operation(user, t.paymentId).get(0).status = "approved";
            return new MockResponse().setResponseCode(200);
        }
        return null;
    }

    // The inbox, outbox and marketing pushes: NotificationDesk.

    final NotificationDesk notifications = new NotificationDesk(this);

    /** Digipass: its FAQ (DigipassDesk). */
    final DigipassDesk digipassDesk = new DigipassDesk(this);

    /** The customer signs operations in Digipass on this Authy device (top-ups ask Authy for an approval request). */
    public synchronized void signWithDigipass(String username, String deviceId) {
        digipassDesk.signers.put(users.get(username), deviceId);
    }

    /** The uuid of the latest approval request the bank asked Authy for on the customer's behalf, or null. */
    public synchronized String digipassRequest(String username) {
        return digipassDesk.latest.get(users.get(username));
    }

    /** The customer's mobile number, which the login token states (phone_number). */
    public synchronized void setPhone(String username, String phone) {
        users.get(username).phone = phone;
    }

    /** The bank publishes a question for the FAQ of this context (e.g. mobile_bank_android_digipass). */
    public synchronized void addFaq(String context, String categoryId, long id, String question, String answer) {
        productsDesk.faq.add(map("id", id, "question", question, "answer", answer, "categoryId", categoryId,
                "context", context));
    }

    /** A type of message customers can write to the bank under. */
    public synchronized void addMessageType(String id, String name) {
        notifications.types.put(id, name);
    }

    /** The bank attaches a file to one of its messages; returns the attachment id. */
    public synchronized String attachToMessage(String messageId, String name, byte[] bytes) {
        return notifications.attach(messageId, name, bytes);
    }

    /** The messages the user sent (new ones and replies, with parentId), oldest first. */
    public synchronized java.util.List<Map<String, Object>> sentMessages(String username) {
        return new java.util.ArrayList<>(notifications.outbox.getOrDefault(users.get(username), new java.util.ArrayList<>()));
    }

    /** The bytes of an uploaded or attached file, or null. */
    public synchronized byte[] attachment(String id) {
        Object[] file = notifications.files.get(id);
        return file == null ? null : (byte[]) file[2];
    }

    /** The user's inbox as the server holds it. */
    public synchronized java.util.List<Map<String, Object>> inboxOf(String username) {
        return new java.util.ArrayList<>(inbox.getOrDefault(users.get(username), new java.util.ArrayList<>()));
    }

    /** Whether the user takes marketing pushes (null: never said). */
    public synchronized Boolean advertisementPushes(String username) {
        return notifications.advPush.get(users.get(username));
    }

    public synchronized void setAdvertisementPushes(String username, boolean on) {
        notifications.advPush.put(users.get(username), on);
    }

    // The card desk (CardsDesk) and what tests set and read on it.

    final CardsDesk cardsDesk = new CardsDesk(this);

    /** Another bank's card the user registered for card-to-card transfers; returns its id in the user's list. */
    public synchronized long addOtherBankCard(String username, String cardId, String mask, String bankName) {
        return cardsDesk.addOtherBankCard(users.get(username), cardId, mask, bankName);
    }

    /** The user's card-to-card card with this card id (P2PCardModel's fields), or null. */
    public synchronized Map<String, Object> p2pCard(String username, String cardId) {
        return p2pCard(users.get(username), cardId);
    }

    /** The account of the user's card-to-card card offers this service too (e.g. P2P_TRANSFER_BY_PAN). */
    @SuppressWarnings("unchecked")
    public synchronized void addP2PCardService(String username, String cardId, String code) {
        Map<String, Object> account = (Map<String, Object>) p2pCard(users.get(username), cardId).get("account");
        java.util.List<Object> services = new java.util.ArrayList<>((java.util.List<Object>) account.get("accountServices"));
        services.add(map("code", code, "participant", java.util.List.of(map("subType", "PAY")),
                "allowedCurrencies", java.util.List.of("GEL")));
        account.put("accountServices", services);
    }

    /** The user's card-to-card cards (P2PCardModel's fields), in the bank's order. */
    public synchronized java.util.List<Map<String, Object>> p2pCards(String username) {
        return new java.util.ArrayList<>(p2pCards.getOrDefault(users.get(username), new java.util.ArrayList<>()));
    }

    /** The user's account card is a digital card (one that can be closed from the app). */
    public synchronized void makeDigital(String username, String cardId) {
        userCard(users.get(username), cardId).put("isDigital", true);
    }

    /** The card's risk limits the customer may change: each category {id, comment, inside, outside}. */
    public synchronized void setRiskCategories(String username, String cardId, Object[]... categories) {
        cardsDesk.setRiskCategories(users.get(username), cardId, categories);
    }

    /** Whether the card's risk category allows operations {inside, outside} the country. */
    @SuppressWarnings("unchecked")
    public synchronized boolean[] riskCategory(String username, String cardId, int categoryId) {
        Map<String, Object> risk = (Map<String, Object>) userCard(users.get(username), cardId).get("currentRiskCategory");
        for (Map<String, Object> type : (java.util.List<Map<String, Object>>) risk.get("riskCategoryTypes")) {
            if (whole(type.get("riskCategoryTypeId")) == categoryId) {
                return new boolean[] {Boolean.TRUE.equals(type.get("insideCountry")), Boolean.TRUE.equals(type.get("outsideCountry"))};
            }
        }
        return null;
    }

    /** A digital card product on offer: its daily limit and annual fee in GEL and its covers (pictures). */
    public synchronized void addDigitalCardProduct(int id, String provider, String cardClass, double limit, double fee,
            int... coverIds) {
        cardsDesk.addDigitalProduct(id, provider, cardClass, limit, fee, coverIds);
    }

    /** The user's digital card orders, oldest first: productId, coverId, iban (null: a new account) and card. */
    public synchronized java.util.List<Map<String, Object>> digitalCardOrders(String username) {
        return new java.util.ArrayList<>(cardsDesk.digitalOrders.getOrDefault(users.get(username), new java.util.ArrayList<>()));
    }

    /** The opaque payment cards the bank handed out for Google Pay, oldest first: cardId, walletAccountId, deviceId, key. */
    public synchronized java.util.List<Map<String, Object>> googlePayProvisions() {
        return new java.util.ArrayList<>(cardsDesk.provisioned);
    }

    /** Renewing a debit card gives this product (with these covers); none is offered until this is set. */
    public synchronized void offerDebitCardRenewal(int productId, String name, int... coverIds) {
        cardsDesk.offerRenewal(productId, name, coverIds);
    }

    /** A branch where a new card may be picked up, in its city. */
    public synchronized void addCardBranch(long cityId, String cityName, int branchId, String branchName) {
        cardsDesk.addBranch(cityId, cityName, branchId, branchName);
    }

    /** The most active cards one customer may hold (a renewal beyond it closes others). */
    public synchronized void setMaxActiveCards(int max) {
        cardsDesk.maxActiveCards = max;
    }

    /** A new debit card may be ordered as this product (with these covers), on a new account. */
    public synchronized void offerDebitCard(int productId, String name, int... coverIds) {
        cardsDesk.offerDebitCard(productId, name, coverIds);
    }

    /** The user's debit card renewals, oldest first: the registration's fields plus status ("Registered", "Confirmed"). */
    public synchronized java.util.List<Map<String, Object>> debitCardRenewals(String username) {
        return debitCardRequests(username, "renewal");
    }

    /** The user's debit card orders, oldest first: the registration's fields plus status ("Registered", "Confirmed"). */
    public synchronized java.util.List<Map<String, Object>> debitCardOrders(String username) {
        return debitCardRequests(username, "request");
    }

    @SuppressWarnings("unchecked")
    java.util.List<Map<String, Object>> debitCardRequests(String username, String kind) {
        java.util.List<Map<String, Object>> list = new java.util.ArrayList<>();
        for (Object[] r : cardsDesk.renewals.values()) {
            if (r[0] == users.get(username) && kind.equals(r[4])) {
                Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) r[1]);
                row.put("status", r[3]);
                list.add(row);
            }
        }
        return list;
    }

    /** How many times the card's PIN was reset. */
    public synchronized int pinResets(String cardId) {
        return cardsDesk.pinResets.getOrDefault(cardId, 0);
    }

    /** A bank that another bank's card may belong to (the add-card sheet lists them). */
    public synchronized void addP2PBank(long id, String name) {
        cardsDesk.banks.put(id, name);
    }

    /**
     * The customer types this card number on the bank's card page at this address (the add-card sheet's page);
     * returns the address the page goes to when done.
     */
    public synchronized String enterCardOnPage(String pageUrl, String cardNumber) {
        return cardsDesk.enterCardOnPage(pageUrl, cardNumber);
    }

    /** A PAN template the user saved earlier for this card number; returns its id. */
    public synchronized long addPanTemplate(String username, String pan, String name, String receiver) {
        return ((Number) cardsDesk.addTemplate(users.get(username), pan, name, receiver).get("id")).longValue();
    }

    /** The user's PAN templates (P2PPanTemplateModel's fields), oldest first. */
    public synchronized java.util.List<Map<String, Object>> panTemplates(String username) {
        return new java.util.ArrayList<>(cardsDesk.templates.getOrDefault(users.get(username), new java.util.ArrayList<>()));
    }

    // The deposit, loan and remittance desks (DepositDesk, LoanDesk, RemittanceDesk) and what tests set on them.

    final DepositDesk depositDesk = new DepositDesk(this);
    final PiggyBankDesk piggyBankDesk = new PiggyBankDesk(this);
    final LoanDesk loanDesk = new LoanDesk(this);
    final CreditCardDesk creditCardDesk = new CreditCardDesk(this);

    /** Credit card requests: offers, card products, commissions, and the requests the bank took. */
    public CreditCardDesk creditCards() {
        return creditCardDesk;
    }

    final LoanOfferDesk loanOfferDesk = new LoanOfferDesk(this);
    final UtilityTrustDesk utilityTrustDesk = new UtilityTrustDesk(this);

    /** Trusting utility templates (UtilityTrustDesk): which providers' templates may be trusted. */
    public UtilityTrustDesk utilityTrust() {
        return utilityTrustDesk;
    }

    /** The pre-approved loans the bank offers (LoanOfferDesk). */
    public LoanOfferDesk loanOffers() {
        return loanOfferDesk;
    }

    final RemittanceDesk remittanceDesk = new RemittanceDesk(this);

    /** The user's answer to the payment-skipping offer (1 skip, 0 decline), or null. */
    public synchronized Integer loanSkippingAnswer(String username) {
        return loanDesk.skippingAnswers.get(users.get(username));
    }

    /** A repayment of the loan on this day (as the bank writes it), of this principal and interest. */
    public synchronized void addLoanPayment(String loanId, String date, double principal, double interest) {
        loanDesk.addPayment(loanId, date, principal, interest);
    }

    /** A region a mortgage may be asked for in, with its districts. */
    public synchronized void addRegion(int id, String name, String... districts) {
        java.util.List<Map<String, Object>> list = new java.util.ArrayList<>();
        for (String district : districts) {
            list.add(map("name", district));
        }
        loanDesk.regions.add(map("id", id, "name", name, "districts", list));
    }

    /** The mortgage requests the bank took from the user, as the app sent them. */
    public synchronized java.util.List<Map<?, ?>> mortgageRequests(String username) {
        return loanDesk.mortgageRequests.getOrDefault(users.get(username), new java.util.ArrayList<>());
    }

    /** The loan's installment of this principal is unpaid past its day, with this penalty on it. */
    public synchronized void setLoanOverdue(String loanId, double principal, double penalty) {
        loansById.get(loanId).overduePrincipal = principal;
        loansById.get(loanId).overduePenalty = penalty;
    }

    /** A remittance template of the user's, for this receiver; returns its id. */
    public synchronized int addRemittanceTemplate(String username, String name, String firstName, String lastName) {
        return remittanceDesk.addTemplate(users.get(username), name, firstName, lastName);
    }

    /** The ids of the user's remittance templates, in order. */
    public synchronized java.util.List<Integer> remittanceTemplateIds(String username) {
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        remittanceDesk.templates.getOrDefault(users.get(username), new java.util.ArrayList<>())
                .forEach(t -> ids.add((Integer) t.get("templateId")));
        return ids;
    }

    /** A remittance waiting under this transfer code with this provider, for whoever the sender told the code. */
    public synchronized void addIncomingRemittance(String code, int providerId, double amount, String currency) {
        remittanceDesk.addIncoming(code, providerId, amount, currency);
    }

    /** "Waiting" or "Paid". */
    public synchronized String remittanceStatus(String code) {
        return (String) remittanceDesk.incoming.get(code).get("status");
    }

    /** The bank's discount buy and sell rates of this currency for this customer alone. */
    public synchronized void setCustomerRate(String username, String currency, double buy, double sell) {
        remittanceDesk.customerRates.computeIfAbsent(users.get(username), u -> new HashMap<>())
                .put(currency, new double[] {buy, sell});
    }

    /** The currency's official rate on this day (seconds), for the rate history. */
    public synchronized void addRateHistory(String currency, long dateSeconds, double rate) {
        remittanceDesk.rateHistory.computeIfAbsent(currency, c -> new java.util.ArrayList<>())
                .add(new double[] {dateSeconds, rate});
    }

    /** A country the customers may send remittances to. */
    public synchronized void addRemittanceCountry(int id, String name, String code3) {
        remittanceDesk.countries.add(map("id", id, "name", name, "nameEn", name, "nameRu", name,
                "code2", code3.substring(0, 2), "code3", code3));
    }

    /** A money-transfer system that pays out remittances in these currencies, with this commission. */
    public synchronized void addRemittanceProvider(int id, String name, double commission, String... currencies) {
        remittanceDesk.addProvider(id, name, commission, currencies);
    }

    /** The user's piggy banks: each one's name, with its goal, picture and fixed amounts ("2.0 GEL from account"). */
    public synchronized Map<String, java.util.List<Object>> piggyBanks(String username) {
        Map<String, java.util.List<Object>> found = new java.util.LinkedHashMap<>();
        depositDesk.accumulationServices.forEach((id, service) -> {
            if (ownDeposit(users.get(username), id) != null) {
                java.util.List<String> fixed = new java.util.ArrayList<>();
                for (Object m : (java.util.List<?>) service.get("fixedAmountAccumulationMethods")) {
                    for (Object a : (java.util.List<?>) ((Map<?, ?>) m).get("accounts")) {
                        fixed.add(((Map<?, ?>) m).get("amount") + " " + ((Map<?, ?>) a).get("currency") + " from "
                                + ((Map<?, ?>) a).get("account"));
                    }
                }
                found.put((String) service.get("name"), java.util.Arrays.asList(service.get("amountToBeCollected"),
                        service.get("image"), fixed));
            }
        });
        return found;
    }

    /** A piggy bank of the user's with this goal and balance, filled monthly with this amount from the account. */
    public synchronized long addPiggyBank(String username, String name, double goal, double balance, double monthly,
            String fromIban) {
        return depositDesk.addPiggyBank(users.get(username), name, goal, balance, monthly, fromIban);
    }

    /** How many deposits the user holds. */
    public synchronized int depositCount(String username) {
        return userDeposits.getOrDefault(users.get(username), new java.util.ArrayList<>()).size();
    }

    /** Customers may open this deposit product (3007 term, 3011 accumulative) for amounts in these limits. */
    public synchronized void offerDepositProduct(int code, String name, double minAmount, double maxAmount,
            double cancellationRate) {
        depositDesk.offerProduct(code, name, minAmount, maxAmount, cancellationRate);
    }

    /** The product's yearly interest rate (%) for this currency and term. */
    public synchronized void addDepositRate(int code, String currency, int termInMonths, double interestRate) {
        depositDesk.addRate(code, currency, termInMonths, interestRate);
    }

    /** Money paid into (amount above zero) or taken from the user's deposit on this day (epoch seconds, as the app reads it); its statement lists it. */
    public synchronized void addDepositMovement(String username, long depositId, long date, double amount) {
        depositDesk.addMovement(users.get(username), depositId, date, amount);
    }

    /** Serves until killed: java ... ge.lb.mobilebank.stubserver.BankServer [port] (default 8080). */
    public static void main(String[] args) throws Exception {
        BankServer bank = new BankServer();
        String url = bank.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Bank server stand-in on " + url);
        Thread.currentThread().join();
    }
}
