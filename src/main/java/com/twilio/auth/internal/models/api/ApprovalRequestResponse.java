/*
 * Holds one parsed reply with a success flag and a single approval request, which Gson reads from
 * the JSON keys "success" and "approval_request". Both fields are object types, so either stays
 * null when its key is absent.
 */
package com.twilio.auth.internal.models.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.twilio.auth.internal.models.DefaultApprovalRequest;

public class ApprovalRequestResponse {

  @SerializedName("success")
  @Expose
  private Boolean success;

  @SerializedName("approval_request")
  @Expose
  private DefaultApprovalRequest approvalRequest;


  public DefaultApprovalRequest getApprovalRequest() {
    return approvalRequest;
  }

  public Boolean getSuccess() {
    return success;
  }

  public void setApprovalRequest(DefaultApprovalRequest approvalRequest) {
    this.approvalRequest = approvalRequest;
  }

  public void setSuccess(Boolean success) {
    this.success = success;
  }
}
