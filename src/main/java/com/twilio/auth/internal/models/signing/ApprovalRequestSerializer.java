/*
 * Turns an approval request and a chosen status into a Transaction payload, writes it as JSON and
 * encodes it with KeyEncoder. Any failure along the way is reported as a TwilioException with code
 * -6.
 */
package com.twilio.auth.internal.models.signing;

import com.authy.commonandroid.external.TwilioException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.twilio.auth.external.ApprovalRequest;
import com.twilio.auth.external.ApprovalRequestStatus;
import com.twilio.auth.internal.models.DefaultApprovalRequest;
import com.twilio.auth.util.KeyEncoder;

public class ApprovalRequestSerializer {

  private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

  private static Gson getGson() {
    if(gson == null) {
      gson = new Gson();
    }
    return gson;
  }

  public static String serialize(ApprovalRequest approvalRequest, ApprovalRequestStatus status) {

    try {

      DefaultApprovalRequest.Transaction payload = DefaultApprovalRequest.Transaction.fromRequest(approvalRequest, status);
      String jsonPayload = getGson().toJson(payload);
      return KeyEncoder.encodeUtf8Base64(jsonPayload);

    } catch (Exception e) {
      throw new TwilioException("Error processing Approval Request", -6);
    }
  }
}
