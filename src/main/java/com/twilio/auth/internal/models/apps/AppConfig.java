/*
 * Stores one app's settings: creation and update times, secret seed, access token, digit count,
 * assets group, token colour and an optional Base64 payload. It can be Java-serialized, but the
 * raw payload is transient. equals and hashCode both cover every field, rawPayload included, which
 * keeps the two methods consistent for use in hash-based collections and in AppRecord's equality.
 */
package com.twilio.auth.internal.models.apps;

import android.text.TextUtils;
import android.util.Base64;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

public class AppConfig implements Serializable {

  private long createdAt;
  private long updatedAt;
  private String secretSeed;
  private String accessToken;
  private int digits;
  private String assetsGroup;
  private String tokenColor;
  /**
   * Transient, so Java serialization does not write it, and a deserialized instance holds null
   * here.
   */
  private transient String rawPayload;

  public String getSecretSeed() {
    return secretSeed;
  }

  public void setDigits(int digits) {
    this.digits = digits;
  }

  public void setCreatedAt(long createdAt) {
    this.createdAt = createdAt;
  }

  public void setSecretSeed(String secretSeed) {
    this.secretSeed = secretSeed;
  }

  public long getCreatedAt() {
    return createdAt;
  }

  public void setUpdatedAt(long updatedAt) {
    this.updatedAt = updatedAt;
  }

  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  public long getUpdatedAt() {
    return updatedAt;
  }

  public void setAssetsGroup(String assetsGroup) {
    this.assetsGroup = assetsGroup;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public void setTokenColor(String tokenColor) {
    this.tokenColor = tokenColor;
  }

  public int getDigits() {
    return digits;
  }

  public void setRawPayload(String rawPayload) {
    this.rawPayload = rawPayload;
  }

  public String getAssetsGroup() {
    return assetsGroup;
  }

  public String getTokenColor() {
    return tokenColor;
  }

  public String getRawPayload() {
    return rawPayload;
  }

  /**
   * Returns "" for a null or empty payload, so callers never get null from that case. Otherwise
   * the payload is Base64-decoded as UTF-8 text.
   */
  public String getDecodedRawPayload() {
    if (TextUtils.isEmpty(rawPayload)) {
      return "";
    }

    // Android's Base64.decode throws IllegalArgumentException on malformed input, and this method
    // lets that exception reach the caller.
    return new String(Base64.decode(rawPayload, Base64.DEFAULT), StandardCharsets.UTF_8);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    AppConfig appConfig = (AppConfig) o;

    if (createdAt != appConfig.createdAt) return false;
    if (updatedAt != appConfig.updatedAt) return false;
    if (digits != appConfig.digits) return false;
    if (secretSeed != null ? !secretSeed.equals(appConfig.secretSeed) : appConfig.secretSeed != null)
      return false;
    if (accessToken != null ? !accessToken.equals(appConfig.accessToken) : appConfig
        .accessToken != null) return false;
    if (assetsGroup != null ? !assetsGroup.equals(appConfig.assetsGroup) : appConfig
        .assetsGroup != null) return false;
    if (tokenColor != null ? !tokenColor.equals(appConfig.tokenColor) : appConfig.tokenColor != null)
      return false;
    return rawPayload != null ? rawPayload.equals(appConfig.rawPayload) : appConfig.rawPayload == null;

  }

  @Override
  public int hashCode() {
    int result = secretSeed != null ? secretSeed.hashCode() : 0;
    result = 31 * result + (int) (createdAt ^ (createdAt >>> 32));
    result = 31 * result + (int) (updatedAt ^ (updatedAt >>> 32));
    result = 31 * result + (accessToken != null ? accessToken.hashCode() : 0);
    result = 31 * result + digits;
    result = 31 * result + (assetsGroup != null ? assetsGroup.hashCode() : 0);
    result = 31 * result + (tokenColor != null ? tokenColor.hashCode() : 0);
    result = 31 * result + (rawPayload != null ? rawPayload.hashCode() : 0);
    return result;
  }
}
