// Stand-in for the bank's trusted utility templates (api/billing/V2/utility/templates/{id}/trust, .../send and
// .../trust/validate-update): a customer may trust a template of a provider the bank allows it for; the trust
// operation is signed in Digipass (an Authy approval request, DigipassDesk) or with a texted code, and once its
// validation is approved the template is trusted (trustStatus 2). Withdrawing trust needs no signature.
// Part of BankServer.
package ge.lb.mobilebank.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class UtilityTrustDesk {

    private static final String TEMPLATES = "/api/billing/V2/utility/templates/";

    private final BankServer bank;
    /** Trust operations awaiting their signature, by operation id. */
    private final Map<String, Operation> operations = new HashMap<>();

    private static final class Operation {
        BankServer.User owner;
        Map<String, Object> template;
        String operationId, validationId, approveType, code;
        int challengesLeft = 3;
    }

    UtilityTrustDesk(BankServer bank) {
        this.bank = bank;
    }

    /** The bank lets customers trust their templates (those on record) of this utility provider. */
    public void letTrust(int providerId) {
        synchronized (bank) {
            for (List<Map<String, Object>> templates : bank.billDesk.utilityTemplates.values()) {
                for (Map<String, Object> t : templates) {
                    if ((int) t.get("providerId") == providerId) {
                        t.put("isProviderTrusted", true);
                    }
                }
            }
        }
    }

    /** null: not a trust path. */
    MockResponse answer(String method, String path, RecordedRequest request, BankServer.User user) {
        if ("PUT".equals(method) && path.startsWith(TEMPLATES) && path.endsWith("/trust")) {
            String id = path.substring(TEMPLATES.length(), path.length() - "/trust".length());
            Map<String, Object> template = id.matches("\\d+") ? bank.billDesk.utilityTemplate(user, Integer.parseInt(id)) : null;
            if (template == null) {
                return bank.refusal("TEMPLATE_NOT_FOUND", "You have no such template");
            }
            if (!Boolean.TRUE.equals(template.get("isProviderTrusted"))) {
                return bank.refusal("TRUST_NOT_ALLOWED", "Templates of this provider can't be trusted");
            }
            Map<?, ?> body = bank.jsonBody(request);
            if (!Boolean.TRUE.equals(body.get("isTrust"))) {
                template.put("trustStatus", 0);
                return new MockResponse().setResponseCode(204);
            }
            Operation operation = new Operation();
            operation.owner = user;
            operation.template = template;
            operation.operationId = UUID.randomUUID().toString();
            operation.approveType = bank.digipassDesk.approveType(user);
            operation.validationId = bank.awaitValidation(user.username, operation.operationId, operation.approveType,
                    null, null);
            operations.put(operation.operationId, operation);
            if (Boolean.TRUE.equals(body.get("autoSend"))) {
                send(operation);
            }
            return model(operation);
        }
        if ("POST".equals(method) && path.equals(TEMPLATES + "send")) {
            Operation operation = operations.get(BankServer.text(bank.jsonBody(request).get("operationId")));
            if (operation == null || operation.owner != user) {
                return bank.refusal("OperationNotFound", "No trust operation awaits its code");
            }
            if (operation.challengesLeft <= 0) {
                return bank.refusal("ChallengesExceeded", "No more codes can be sent for this operation");
            }
            operation.challengesLeft--;
            send(operation);
            return model(operation);
        }
        if ("POST".equals(method) && path.equals(TEMPLATES + "trust/validate-update")) {
            Map<?, ?> body = bank.jsonBody(request);
            Operation operation = operations.get(BankServer.text(body.get("operationId")));
            if (operation == null || operation.owner != user
                    || !operation.validationId.equals(BankServer.text(body.get("validationId")))) {
                return bank.refusal("OperationNotFound", "No trust operation awaits confirmation");
            }
            boolean signed = "Authy".equals(operation.approveType) ? bank.digipassDesk.approved(operation.validationId)
                    : operation.code != null && operation.code.equals(body.get("otp"));
            if (!signed) {
                return bank.refusal("OtpInvalid", "Authy".equals(operation.approveType)
                        ? "The request is not approved in Digipass" : "The code is wrong");
            }
            operations.remove(operation.operationId);
            operation.template.put("trustStatus", 2);
            return new MockResponse().setResponseCode(200);
        }
        return null;
    }

    /** Asks Authy for the Digipass approval, or texts a code when the customer signs without Digipass. */
    private void send(Operation operation) {
        Map<String, String> details = new HashMap<>();
        details.put("Provider", String.valueOf(operation.template.get("providerName")));
        details.put("Subscriber", String.valueOf(((Map<?, ?>) operation.template.get("parameters")).get("param1")));
        if (!bank.digipassDesk.requestApproval(operation.owner, operation.operationId, operation.validationId,
                "Trust a utility template", details)) {
            operation.code = String.format("%04d", bank.random.nextInt(10000));
            bank.textedCodes.put(operation.owner, operation.code);
        }
    }

    private MockResponse model(Operation operation) {
        List<String> approveTypes = new ArrayList<>();
        approveTypes.add(operation.approveType);
        return bank.json(200, BankServer.map("twoFactorType", operation.approveType, "validationId", operation.validationId,
                "operationId", operation.operationId, "failsLeft", 3, "challangesLeft", operation.challengesLeft,
                "approveTypes", approveTypes));
    }
}
