// Stand-in for the bank's deposit desk (api/deposit/V*/...), beyond the list and the top-up that BankServer answers:
// a deposit's statement (its movements since it opened) and its details as a PDF document, made from the deposit as
// the server holds it.
package ge.lb.mobilebank.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

class DepositDesk {

    private final BankServer bank;

    /** Each deposit's movements, by deposit id, oldest first: DepositStatementModel's fields. */
    final Map<Long, List<Map<String, Object>>> movements = new HashMap<>();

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

    /** A PDF document naming the deposit and its balance, as the bank's details download holds them. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("%PDF-1.4\n");
        for (String line : lines) {
            text.append("% ").append(line).append('\n');
        }
        return text.append("%%EOF\n").toString().getBytes(StandardCharsets.UTF_8);
    }

    MockResponse answer(String method, String path, RecordedRequest request, BankServer.User user) {
        if (!"GET".equals(method)) {
            return null;
        }
        List<String> segments = request.getRequestUrl().pathSegments();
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
