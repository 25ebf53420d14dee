/*
 * Holds a full sync reply from Gson: a success flag, the apps to store, the ids in "deleted" and
 * an optional message. Each app arrives as a nested AppDTO that carries its seed, its digit count
 * and its display colours. getApps never returns null. getDeleted and getMessage return null when
 * their keys are absent, so callers must check those two themselves.
 */
package com.twilio.auth.internal.models.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SyncResponse {

  /**
   * Primitive, so a reply with no "success" key reads as false rather than null.
   */
  @SerializedName("success")
  @Expose
  private boolean success;

  @SerializedName("apps")
  @Expose
  private List<AppDTO> apps = null;

  @SerializedName("deleted")
  @Expose
  private List<String> deleted = null;

  @SerializedName("message")
  @Expose
  private String message;

  /**
   * Creates and stores an empty list on first call when "apps" was absent, so callers can iterate
   * without a null check. Items added to the returned list stay in this response.
   */
  public List<SyncResponse.AppDTO> getApps() {
    if(apps == null) {
      apps = new ArrayList<>();
    }
    return apps;
  }

  /**
   * Unlike getApps, this returns null when the reply had no "deleted" key.
   */
  public List<String> getDeleted() {
    return deleted;
  }

  public String getMessage() {
    return message;
  }

  public boolean getSuccess() {
    return success;
  }

  public void setApps(List<SyncResponse.AppDTO> apps) {
    this.apps = apps;
  }

  public void setDeleted(List<String> deleted) {
    this.deleted = deleted;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

  /**
   * One app entry as sent by the server. The JSON key "_id" maps to id. The key "authy_id" maps to
   * a Long, not a String. Boxed fields (serialId, version, authyId, generatingAssets,
   * customAssets) are null when their key is missing. Colour fields stay as the raw strings
   * received.
   */
  public static class AppDTO {

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("secret_seed")
    @Expose
    private String secretSeed;

    @SerializedName("serial_id")
    @Expose
    private Long serialId;

    @SerializedName("version")
    @Expose
    private Long version;

    /**
     * Primitive int, so an entry without "digits" reads as 0 instead of null.
     */
    @SerializedName("digits")
    @Expose
    private int digits;

    @SerializedName("token_color")
    @Expose
    private String tokenColor;

    @SerializedName("generating_assets")
    @Expose
    private Boolean generatingAssets;

    @SerializedName("assets_group")
    @Expose
    private String assetsGroup;

    @SerializedName("custom_assets")
    @Expose
    private Boolean customAssets;

    @SerializedName("circle_color")
    @Expose
    private String circleColor;

    @SerializedName("timer_color")
    @Expose
    private String timerColor;

    @SerializedName("circle_background")
    @Expose
    private String circleBackground;

    @SerializedName("labels_color")
    @Expose
    private String labelsColor;

    @SerializedName("labels_shadow_color")
    @Expose
    private String labelsShadowColor;

    @SerializedName("background_color")
    @Expose
    private String backgroundColor;

    @SerializedName("authy_id")
    @Expose
    private Long authyId;

    public String getAssetsGroup() {
      return assetsGroup;
    }

    public Long getAuthyId() {
      return authyId;
    }

    public String getBackgroundColor() {
      return backgroundColor;
    }

    public String getCircleBackground() {
      return circleBackground;
    }

    public String getCircleColor() {
      return circleColor;
    }

    public Boolean getCustomAssets() {
      return customAssets;
    }

    public int getDigits() {
      return digits;
    }

    public Boolean getGeneratingAssets() {
      return generatingAssets;
    }

    public String getId() {
      return id;
    }

    public String getLabelsColor() {
      return labelsColor;
    }

    public String getLabelsShadowColor() {
      return labelsShadowColor;
    }

    public String getName() {
      return name;
    }

    public String getSecretSeed() {
      return secretSeed;
    }

    public Long getSerialId() {
      return serialId;
    }

    public String getTimerColor() {
      return timerColor;
    }

    public String getTokenColor() {
      return tokenColor;
    }

    public Long getVersion() {
      return version;
    }

    public void setAssetsGroup(String assetsGroup) {
      this.assetsGroup = assetsGroup;
    }

    public void setAuthyId(Long authyId) {
      this.authyId = authyId;
    }

    public void setBackgroundColor(String backgroundColor) {
      this.backgroundColor = backgroundColor;
    }

    public void setCircleBackground(String circleBackground) {
      this.circleBackground = circleBackground;
    }

    public void setCircleColor(String circleColor) {
      this.circleColor = circleColor;
    }

    public void setCustomAssets(Boolean customAssets) {
      this.customAssets = customAssets;
    }

    public void setDigits(int digits) {
      this.digits = digits;
    }

    public void setGeneratingAssets(Boolean generatingAssets) {
      this.generatingAssets = generatingAssets;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setLabelsColor(String labelsColor) {
      this.labelsColor = labelsColor;
    }

    public void setLabelsShadowColor(String labelsShadowColor) {
      this.labelsShadowColor = labelsShadowColor;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setSecretSeed(String secretSeed) {
      this.secretSeed = secretSeed;
    }

    public void setSerialId(Long serialId) {
      this.serialId = serialId;
    }

    public void setTimerColor(String timerColor) {
      this.timerColor = timerColor;
    }

    public void setTokenColor(String tokenColor) {
      this.tokenColor = tokenColor;
    }

    public void setVersion(Long version) {
      this.version = version;
    }

  }
}
