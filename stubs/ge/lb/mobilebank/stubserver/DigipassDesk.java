// Stand-in for the bank's FAQ service as the Digipass screens read it (api/faq/V1/faq?context=, with
// categoryId for a category's questions): the questions and answers the bank publishes for a context,
// kept in this desk's state. Asked without a token (the Digipass screens open from the login drawer too).
package ge.lb.mobilebank.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class DigipassDesk {

    private final BankServer bank;
    /** Published questions: {context, categoryId (or null), id, question, answer}. */
    final List<Object[]> faq = new ArrayList<>();

    DigipassDesk(BankServer bank) {
        this.bank = bank;
    }

    MockResponse dispatch(String method, String path, RecordedRequest request) {
        if (!"GET".equals(method) || !path.equals("/api/faq/V1/faq")) {
            return null;
        }
        String context = request.getRequestUrl().queryParameter("context");
        String category = request.getRequestUrl().queryParameter("categoryId");
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Object[] entry : faq) {
            if (entry[0].equals(context) && (category == null || category.equals(entry[1]))) {
                answer.add(BankServer.map("id", entry[2], "question", entry[3], "answer", entry[4]));
            }
        }
        return bank.json(200, answer);
    }
}
