package com.twilio.auth.internal.models.api;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a soft-token health check.
 */
public class SoftCheckResponse {

  @SerializedName("success")
  private boolean success;

  public boolean getSuccess() {
    return success;
  }
}
