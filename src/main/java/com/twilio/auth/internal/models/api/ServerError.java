package com.twilio.auth.internal.models.api;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of a failed request. Gson reads "error_code" whether the server sends it as a number
 * or as numeric text.
 */
public class ServerError {

  @SerializedName("error_code")
  private int errorCode;

  @SerializedName("message")
  private String message;

  public int getErrorCode() {
    return errorCode;
  }

  public String getMessage() {
    return message;
  }
}
