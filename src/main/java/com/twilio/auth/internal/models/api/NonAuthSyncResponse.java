/*
 * Holds a sync reply with a moving factor and a health-check flag. The boxed moving factor stays
 * null when "moving_factor" is absent. The primitive flag defaults to false when
 * "needs_health_check" is absent.
 */
package com.twilio.auth.internal.models.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NonAuthSyncResponse {

  @SerializedName("moving_factor")
  @Expose
  private Long movingFactor;

  @SerializedName("needs_health_check")
  @Expose
  private boolean needsHealthCheck;


  public Long getMovingFactor() {
    return movingFactor;
  }

  public void setMovingFactor(Long movingFactor) {
    this.movingFactor = movingFactor;
  }

  public boolean needsHealthCheck() {
    return needsHealthCheck;
  }

  public void setNeedsHealthCheck(boolean needsHealthCheck) {
    this.needsHealthCheck = needsHealthCheck;
  }
}
