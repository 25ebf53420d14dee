/*
 * Holds the result of SDK registration: an access token, a device id, a user id and a success
 * flag. The JSON key "user_id" fills the authyId field.
 */
package com.twilio.auth.internal.models.api;

import com.google.gson.annotations.SerializedName;

public class SdkRegistrationResponse {

  @SerializedName("access_token")
  private String accessToken;

  @SerializedName("device_id")
  private String deviceId;

  @SerializedName("user_id")
  private String authyId;

  private boolean success;

  public String getAccessToken() {
    return accessToken;
  }

  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  public String getAuthyId() {
    return authyId;
  }

  public void setAuthyId(String authyId) {
    this.authyId = authyId;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public boolean isSuccess() {
    return success;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }
}
