// Stand-in for the bank's money-transfer-system desk (api/remittance/...) and a customer's exchange rates.
package ge.lb.mobilebank.stubserver;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

class RemittanceDesk {

    private final BankServer bank;

    RemittanceDesk(BankServer bank) {
        this.bank = bank;
    }

    MockResponse answer(String method, String path, RecordedRequest request, BankServer.User user) {
        return null;
    }
}
