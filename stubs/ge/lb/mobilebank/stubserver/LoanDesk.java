// Stand-in for the bank's loan desk (api/loan/V1/...), beyond the list and the prepayment that BankServer answers.
package ge.lb.mobilebank.stubserver;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

class LoanDesk {

    private final BankServer bank;

    LoanDesk(BankServer bank) {
        this.bank = bank;
    }

    MockResponse answer(String method, String path, RecordedRequest request, BankServer.User user) {
        return null;
    }
}
