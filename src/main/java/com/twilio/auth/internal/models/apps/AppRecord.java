/*
 * Pairs an app id with its AppConfig. Equality and hashing combine both, so two records are equal
 * only when their ids match and every field of their configs matches.
 */
package com.twilio.auth.internal.models.apps;

import java.io.Serializable;

public class AppRecord implements Serializable {

  private String appId;

  private AppConfig config;

  public String getAppId() {
    return appId;
  }

  public void setConfig(AppConfig config) {
    this.config = config;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  public AppConfig getConfig() {
    return config;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    AppRecord appRecord = (AppRecord) o;

    if (!appId.equals(appRecord.appId)) return false;
    return config.equals(appRecord.config);

  }

  @Override
  public int hashCode() {
    int result = appId.hashCode();
    result = 31 * result + config.hashCode();
    return result;
  }
}
