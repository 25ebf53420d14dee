// Stand-in for the bank's money-transfer-system desk (api/remittance/V1/...): the customer's remittance templates
// (list, delete) and the providers that pay out remittances (the receive list).
package ge.lb.mobilebank.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

class RemittanceDesk {

    private final BankServer bank;

    /** Each user's templates (RemittanceTemplateModel's fields). */
    final Map<BankServer.User, List<Map<String, Object>>> templates = new HashMap<>();
    /** The money-transfer systems the bank works with (RemittanceProviderModel's fields). */
    final List<Map<String, Object>> providers = new ArrayList<>();
    int nextTemplateId = 501;

    RemittanceDesk(BankServer bank) {
        this.bank = bank;
    }

    int addTemplate(BankServer.User user, String name, String firstName, String lastName) {
        int id = nextTemplateId++;
        templates.computeIfAbsent(user, u -> new ArrayList<>()).add(BankServer.map("templateId", id,
                "templateName", name, "receiverFirstName", firstName, "receiverLastName", lastName,
                "receiverMiddleName", null, "receiverFirstNameEn", firstName, "receiverLastNameEn", lastName,
                "receiverFirstNameRu", firstName, "receiverLastNameRu", lastName, "receiverPhone", null, "imageId", null));
        return id;
    }

    void addProvider(int id, String name, double commission, String... currencies) {
        providers.add(BankServer.map("providerId", id, "name", name, "imageUrl", bank.baseUrl + "images/providers/" + id + ".png",
                "commission", commission, "currencies", java.util.Arrays.asList(currencies), "isLibertyExpress", false));
    }

    MockResponse answer(String method, String path, RecordedRequest request, BankServer.User user) {
        List<Map<String, Object>> own = templates.computeIfAbsent(user, u -> new ArrayList<>());
        if ("GET".equals(method) && path.equals("/api/remittance/V1/templates")) {
            return bank.json(200, own);
        }
        if ("DELETE".equals(method) && path.equals("/api/remittance/V1/templates")) {
            List<String> ids = request.getRequestUrl().queryParameterValues("templateIds");
            if (ids.isEmpty()) {
                return bank.refusal("INVALID_TEMPLATE", "Choose the templates to delete");
            }
            for (String id : ids) {
                if (own.stream().noneMatch(t -> String.valueOf(t.get("templateId")).equals(id))) {
                    return bank.refusal("INVALID_TEMPLATE", "Template " + id + " not found");
                }
            }
            own.removeIf(t -> ids.contains(String.valueOf(t.get("templateId"))));
            return new MockResponse().setResponseCode(200);
        }
        if ("GET".equals(method) && path.equals("/api/remittance/V1/providers/receive")) {
            return bank.json(200, providers);
        }
        return null;
    }
}
