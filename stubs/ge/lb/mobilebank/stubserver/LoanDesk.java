// Stand-in for the bank's loan desk (api/loan/V1/...), beyond the list and the prepayment that BankServer answers:
// the answer to the payment-skipping offer (once, while it is open); a loan's repayment history; a mortgage request
// (the regions, the code texted to the phone, resent, and the request under that code);
// a loan's repayment schedule (the outstanding principal repaid in equal monthly parts with the month's interest on
// what remains, plus the monthly commission) and its details as a PDF document, made from the loan the server holds.
package ge.lb.mobilebank.stubserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

class LoanDesk {

    /** Months left on every loan the server holds. */
    static final int MONTHS = 12;

    private final BankServer bank;

    LoanDesk(BankServer bank) {
        this.bank = bank;
    }

    BankServer.Loan ownLoan(BankServer.User user, String loanId) {
        BankServer.Loan loan = loanId == null ? null : bank.loansById.get(loanId);
        return loan != null && loan.owner == user ? loan : null;
    }

    /** The next installment's day, a month from now, in seconds (the app's dates are in seconds). */
    static long nextInstallmentDate() {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.MONTH, 1);
        return date.getTimeInMillis() / 1000;
    }

    /** The coming installments, a month apart from a month from now (repaymentDate in seconds). */
    Map<String, Object> schedule(BankServer.Loan loan) {
        List<Map<String, Object>> records = new ArrayList<>();
        double remaining = loan.principal, principalTotal = 0, interestTotal = 0, feeTotal = 0;
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(nextInstallmentDate() * 1000);
        date.add(Calendar.MONTH, -1);
        for (int month = 1; month <= MONTHS && remaining > 0; month++) {
            date.add(Calendar.MONTH, 1);
            double principal = month == MONTHS ? remaining : BankServer.cents(loan.principal / MONTHS);
            double interest = BankServer.cents(remaining * loan.annualRate / 100 / 12);
            double total = BankServer.cents(principal + interest + loan.monthlyCommission);
            remaining = BankServer.cents(remaining - principal);
            principalTotal += principal;
            interestTotal += interest;
            feeTotal += loan.monthlyCommission;
            records.add(BankServer.map("repaymentNumber", (double) month, "repaymentDate", date.getTimeInMillis() / 1000,
                    "disbursement", 0.0, "principalPayment", principal, "interestPayment", interest,
                    "clientInterestPayment", interest, "subsidizedInterestPayment", 0.0,
                    "totalPaymentAfterSubsidized", total, "totalPayment", total, "outstandingPrincipalAmount", remaining,
                    "feePayment", loan.monthlyCommission, "lifeInsurance", 0.0, "prepaymentFee", 0.0));
        }
        double total = BankServer.cents(principalTotal + interestTotal + feeTotal);
        return BankServer.map("totalDisbursementsAmount", 0.0, "totalPrincipalPaymentsAmount", BankServer.cents(principalTotal),
                "totalInterestPaymentsAmount", BankServer.cents(interestTotal),
                "totalClientInterestPaymentsAmount", BankServer.cents(interestTotal),
                "totalSubsidizedInterestPaymentsAmount", 0.0, "totalPaymentsAmount", total,
                "totalPaymentsAmountAfterSubsidized", total, "totalFeePayments", BankServer.cents(feeTotal),
                "paymentScheduleRecords", records);
    }

    /** Each loan's repayments, oldest first (PaymentRecordModel's fields), by loan id. */
    final Map<String, List<Map<String, Object>>> payments = new java.util.HashMap<>();

    void addPayment(String loanId, String date, double principal, double interest) {
        List<Map<String, Object>> paid = payments.computeIfAbsent(loanId, id -> new ArrayList<>());
        paid.add(BankServer.map("repaymentNumber", paid.size() + 1, "repaymentDate", date, "disbursement", 0.0,
                "principalPayment", principal, "interestPayment", interest, "clientInterestPayment", interest,
                "subsidizedInterestPayment", 0.0, "insurancePayment", 0.0,
                "totalPayment", BankServer.cents(principal + interest), "outstandingPrincipalAmount",
                bank.loansById.get(loanId).principal, "penalty", 0.0, "unusedAmountFee", 0.0, "commission", 0.0,
                "prepaymentFee", 0.0));
    }

    /** The loan's repayments with their totals. */
    Map<String, Object> history(BankServer.Loan loan) {
        List<Map<String, Object>> paid = payments.getOrDefault(loan.id, new ArrayList<>());
        double principal = 0, interest = 0;
        for (Map<String, Object> payment : paid) {
            principal += (Double) payment.get("principalPayment");
            interest += (Double) payment.get("interestPayment");
        }
        return BankServer.map("totalPaymentAmount", BankServer.cents(principal + interest), "totalDisbursementsAmount", 0.0,
                "totalInsurancePaymentsAmount", 0.0, "totalInterestPaymentsAmount", BankServer.cents(interest),
                "totalPenaltiesAmount", 0.0, "totalPrepaymentFees", 0.0,
                "totalPrincipalPaymentsAmount", BankServer.cents(principal), "totalCommissionPaymentsAmount", 0.0,
                "totalUnusedAmountFees", 0.0, "hasSubsidizedInfo", false, "payments", paid);
    }

    /** Regions a mortgage may be asked for in (RegionModel's fields). */
    final List<Map<String, Object>> regions = new ArrayList<>();
    /** Mortgage requests' texted codes, by session id: owner, phone, code. */
    final Map<String, String[]> mortgageSessions = new java.util.HashMap<>();
    final Map<String, BankServer.User> mortgageOwners = new java.util.HashMap<>();
    /** The mortgage requests the bank took, by user. */
    final Map<BankServer.User, List<Map<?, ?>>> mortgageRequests = new java.util.HashMap<>();

    /** Texts a new four-digit code to the phone for the mortgage request; returns the session id. */
    String textMortgageCode(BankServer.User user, String phone) {
        String sessionId = java.util.UUID.randomUUID().toString();
        String code = String.format("%04d", bank.random.nextInt(10000));
        mortgageSessions.put(sessionId, new String[] {phone, code});
        mortgageOwners.put(sessionId, user);
        bank.textedCodes.put(user, code);
        return sessionId;
    }

    MockResponse mortgage(String path, Map<?, ?> body, BankServer.User user) {
        if (path.equals("/api/loan/V2/mortgage-request/send-sms")) {
            String phone = BankServer.text(body.get("phoneNumber"));
            if (!phone.matches("5\\d{8}")) {
                return bank.refusal("Forbidden", "Enter a Georgian mobile number of 9 digits");
            }
            return bank.json(200, BankServer.map("sessionId", textMortgageCode(user, phone)));
        }
        String sessionId = BankServer.text(body.get("sessionId"));
        String[] session = mortgageSessions.get(sessionId);
        if (session == null || mortgageOwners.get(sessionId) != user) {
            return bank.refusal("Forbidden", "The request's session has ended; ask for a new code");
        }
        if (path.equals("/api/loan/V2/mortgage-request/resend-sms")) {
            mortgageSessions.remove(sessionId);
            return bank.json(200, BankServer.map("sessionId", textMortgageCode(user, session[0])));
        }
        if (!session[1].equals(BankServer.text(body.get("twoFactorCode")))) {
            return bank.refusal("InvalidCode", "The code is wrong");
        }
        mortgageSessions.remove(sessionId);
        mortgageRequests.computeIfAbsent(user, u -> new ArrayList<>()).add(body);
        return new MockResponse().setResponseCode(200);
    }

    /** The users' answers to the payment-skipping offer: 1 skips the next payment, 0 declines. */
    final Map<BankServer.User, Integer> skippingAnswers = new java.util.HashMap<>();

    MockResponse answer(String method, String path, RecordedRequest request, BankServer.User user) {
        if ("POST".equals(method) && path.startsWith("/api/loan/V2/mortgage-request")) {
            return mortgage(path, bank.jsonBody(request), user);
        }
        if ("GET".equals(method) && path.equals("/api/configuration/V1/captions/districts")) {
            return bank.json(200, regions);
        }
        if ("PUT".equals(method) && path.equals("/api/loan/V1/loans/UpdateLoanSkippingResponse")) {
            String answer = request.getRequestUrl().queryParameter("skipLoanAnswer");
            if (!bank.skippingOffers.contains(user)) {
                return bank.refusal("NO_SKIPPING_OFFER", "The payment skipping offer is no longer open");
            }
            if (!"0".equals(answer) && !"1".equals(answer)) {
                return bank.refusal("INVALID_ANSWER", "Answer 1 to skip the payment or 0 to decline");
            }
            bank.skippingOffers.remove(user); // answered: not offered again
            skippingAnswers.put(user, Integer.parseInt(answer));
            return new MockResponse().setResponseCode(200);
        }
        if (!"GET".equals(method)) {
            return null;
        }
        if (path.equals("/api/loan/V1/loans/history")) {
            String loanId = request.getRequestUrl().queryParameter("loanId");
            BankServer.Loan loan = ownLoan(user, loanId);
            return loan == null ? bank.refusal("LOAN_NOT_FOUND", "Loan " + loanId + " not found")
                    : bank.json(200, history(loan));
        }
        if (path.equals("/api/loan/V1/loans/schedule")) {
            String loanId = request.getRequestUrl().queryParameter("loanId");
            BankServer.Loan loan = ownLoan(user, loanId);
            return loan == null ? bank.refusal("LOAN_NOT_FOUND", "Loan " + loanId + " not found")
                    : bank.json(200, schedule(loan));
        }
        if (path.startsWith("/api/loan/V1/loans/details/") && path.endsWith("/pdf")) {
            List<String> segments = request.getRequestUrl().pathSegments();
            String loanId = segments.get(segments.size() - 2);
            BankServer.Loan loan = ownLoan(user, loanId);
            if (loan == null) {
                return bank.refusal("LOAN_NOT_FOUND", "Loan " + loanId + " not found");
            }
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf")
                    .setBody(new Buffer().write(DepositDesk.pdf("Loan " + loan.id + " " + loan.friendlyName,
                            "Outstanding principal " + loan.principal + " " + loan.currency,
                            "Interest rate " + loan.annualRate + " %")));
        }
        return null;
    }
}
