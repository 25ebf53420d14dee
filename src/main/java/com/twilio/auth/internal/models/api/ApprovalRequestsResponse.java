/*
 * Holds a parsed reply with a success flag and a set of approval requests, which Gson reads from
 * the keys "success" and "approval_requests". Either field stays null when its key is missing from
 * the JSON.
 */
package com.twilio.auth.internal.models.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.twilio.auth.external.ApprovalRequests;

public class ApprovalRequestsResponse {

  @SerializedName("success")
  @Expose
  private Boolean success;

  @SerializedName("approval_requests")
  @Expose
  private ApprovalRequests approvalRequests;


  public ApprovalRequests getApprovalRequests() {
    return approvalRequests;
  }

  public Boolean getSuccess() {
    return success;
  }

  public void setApprovalRequests(ApprovalRequests approvalRequests) {
    this.approvalRequests = approvalRequests;
  }

  public void setSuccess(Boolean success) {
    this.success = success;
  }
}
