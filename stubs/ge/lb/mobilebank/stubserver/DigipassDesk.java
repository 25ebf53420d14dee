// Stand-in for the bank's Digipass side (its FAQ is ProductsDesk's): operation signing in Digipass ("Authy"
// validations): the bank asks Authy for an approval request on the customer's Digipass device, with the
// operation and validation ids as hidden details, and the validation follows that request's status.
package ge.lb.mobilebank.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class DigipassDesk {

    private final BankServer bank;
    /** The Authy device each customer signs operations with. */
    final Map<BankServer.User, String> signers = new HashMap<>();
    /** Authy approval requests by the validation id they stand for. */
    final Map<String, String> approvals = new HashMap<>();
    /** Each customer's latest approval request. */
    final Map<BankServer.User, String> latest = new HashMap<>();

    DigipassDesk(BankServer bank) {
        this.bank = bank;
    }

    /** The approve type of the customer's new operations: "Authy" with a Digipass device, else the texted "Otp". */
    String approveType(BankServer.User user) {
        return signers.containsKey(user) ? "Authy" : "Otp";
    }

    /** For an operation signed in Digipass, asks Authy for the approval request; false when the user has none. */
    boolean requestApproval(BankServer.User user, String operationId, String validationId, String message,
            Map<String, String> details) {
        String device = signers.get(user);
        if (device == null) {
            return false;
        }
        Map<String, String> hidden = new HashMap<>();
        hidden.put("operation_id", operationId);
        hidden.put("validation_id", validationId);
        String uuid = bank.authy.createApprovalRequest(device, message, details, hidden);
        approvals.put(validationId, uuid);
        latest.put(user, uuid);
        return true;
    }

    /** Whether the customer approved the validation's request in Digipass. */
    boolean approved(String validationId) {
        String uuid = approvals.get(validationId);
        return uuid != null && "approved".equals(bank.authy.approvalStatus(uuid));
    }

    /** The validations signed in Digipass take the status of their approval request (approved, denied, expired); run before each request is answered. */
    void sync() {
        for (List<BankServer.Validation> operation : bank.validations.values()) {
            for (BankServer.Validation v : operation) {
                String uuid = approvals.get(v.validationId);
                String status = uuid == null ? null : bank.authy.approvalStatus(uuid);
                if (status != null && !"pending".equals(status)) {
                    v.status = status;
                }
            }
        }
    }

}
