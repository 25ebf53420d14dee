package com.twilio.auth.internal.models.api;

import com.google.gson.annotations.SerializedName;

public class UpdateApprovalRequestResponse {

  @SerializedName("success")
  private boolean success;

  @SerializedName("message")
  private String message;

  public String getMessage() {
    return message;
  }

  public boolean isSuccess() {
    return success;
  }
}
