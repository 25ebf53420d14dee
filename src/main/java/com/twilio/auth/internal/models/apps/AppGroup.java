/*
 * Groups app records under an id and name, with an optional label, owner, region and session
 * credentials. getApps lazily creates the list, so findAppById and other callers always see a
 * list. The session key and token are transient, so a Java-serialized copy comes back without
 * them.
 */
package com.twilio.auth.internal.models.apps;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppGroup implements Serializable {

  private List<AppRecord> apps;
  private String id;
    private String label;
    private String name;
    private String ownerId;
    /**
     * Kept only in memory: session key and token are left out of Java serialization.
     */
    private transient String sessionKey;
    private transient String sessionToken;
    private String region;

    public AppGroup(String id, String name, String region) {
      this.id = id;
      this.name = name;
      this.region= region;
    }

  /**
   * Leaves region null.
   */
  public AppGroup(String id, String name) {
    this(id, name, null);
  }

    public String getId() {
      return id;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setApps(List<AppRecord> apps) {
    this.apps = apps;
  }

  public String getName() {
    return name;
  }

  public void setOwnerId(String ownerId) {
    this.ownerId = ownerId;
  }

  public String getLabel() {
    return label;
  }

  public void setSessionKey(String sessionKey) {
    this.sessionKey = sessionKey;
  }

  public String getOwnerId() {
    return ownerId;
  }

  public void setSessionToken(String sessionToken) {
    this.sessionToken = sessionToken;
  }

  /**
   * Returns the first record whose id equals appId, in list order, or null when none match. A null
   * appId finds nothing because equals(null) is false.
   */
  public AppRecord findAppById(String appId) {

    for (AppRecord app : this.getApps() ) {
      if(app.getAppId().equals(appId)) return app;
    }
    return null;
  }

  public String getSessionKey() {
    return sessionKey;
  }

  public String getSessionToken() {
    return sessionToken;
  }

  /**
   * Stores a new empty list in the field on first call when none was set, so later calls return
   * that same list.
   */
  public List<AppRecord> getApps() {

    if(apps == null) {
      apps = new ArrayList<>();
    }

    return apps;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    AppGroup appGroup = (AppGroup) o;

    if (!id.equals(appGroup.id)) return false;
    if (!name.equals(appGroup.name)) return false;
    if (label != null ? !label.equals(appGroup.label) : appGroup.label != null) return false;
    if (ownerId != null ? !ownerId.equals(appGroup.ownerId) : appGroup.ownerId != null)
      return false;
    if (sessionKey != null ? !sessionKey.equals(appGroup.sessionKey) : appGroup.sessionKey != null)
      return false;
    if (sessionToken != null ? !sessionToken.equals(appGroup.sessionToken) : appGroup
        .sessionToken != null) return false;
    return apps != null ? apps.equals(appGroup.apps) : appGroup.apps == null;

  }

  @Override
  public int hashCode() {
    int result = id.hashCode();
    result = 31 * result + name.hashCode();
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (ownerId != null ? ownerId.hashCode() : 0);
    result = 31 * result + (sessionKey != null ? sessionKey.hashCode() : 0);
    result = 31 * result + (sessionToken != null ? sessionToken.hashCode() : 0);
    result = 31 * result + (apps != null ? apps.hashCode() : 0);
    return result;
  }
}
