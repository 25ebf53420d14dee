// Stand-in for the bank's directories behind a SWIFT (foreign currency) transfer form: foreign banks found by SWIFT
// code or name (api/transfer/V2/to-someone/foreign-banks?name=) and countries found by name
// (api/transfer/V2/to-someone/countries?Name=, from the countries BankServer offers). The form itself is saved as an
// account template (TransferDesk's POST api/transfer/V2/templates).
package ge.lb.mobilebank.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class SwiftDesk {

    private final BankServer bank;
    /** Foreign banks (BankModel's fields: swiftCode, name, country, address). */
    final List<Map<String, Object>> foreignBanks = new ArrayList<>();

    SwiftDesk(BankServer bank) {
        this.bank = bank;
    }

    /** null: not one of these paths. */
    MockResponse dispatch(String method, String path, RecordedRequest request) {
        if ("GET".equals(method) && path.equals("/api/transfer/V2/to-someone/foreign-banks")) {
            String keyword = lower(request.getRequestUrl().queryParameter("name"));
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> b : foreignBanks) {
                if (lower(b.get("swiftCode")).contains(keyword) || lower(b.get("name")).contains(keyword)) {
                    found.add(b);
                }
            }
            return bank.json(200, found);
        }
        if ("GET".equals(method) && path.equals("/api/transfer/V2/to-someone/countries")) {
            String keyword = lower(request.getRequestUrl().queryParameter("Name"));
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> c : bank.countries) {
                if (lower(c.get("nameEng")).contains(keyword) || lower(c.get("nameLocal")).contains(keyword)) {
                    found.add(c);
                }
            }
            return bank.json(200, found);
        }
        return null;
    }

    private static String lower(Object value) {
        return BankServer.text(value).toLowerCase(Locale.ROOT);
    }
}
