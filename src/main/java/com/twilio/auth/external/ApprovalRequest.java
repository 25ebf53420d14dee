/*
 * Read and write view of one approval request: its identity, message, reason, location, device and
 * requester details, status flags, expiry, logos and signing time. It extends Serializable, so
 * implementations can be serialized.
 */
package com.twilio.auth.external;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ApprovalRequest extends Serializable {

    String getUuid();
    Long getCustomerUuid();
    String getMessage();
    String getReason();
    String getLocation();
    String getDeviceUuid();
    Map<String, String> getDeviceDetails();
    Map<String, String> getRequesterDetails();
    Map<String, String> getDetails();
    Map<String, String> getHiddenDetails();
    /**
     * The status takes one of the four ApprovalRequestStatus values, and setStatus lets a caller
     * change it after loading.
     */
    ApprovalRequestStatus getStatus();
    boolean isPending();
    boolean isApproved();
    boolean isDenied();
    boolean isEncrypted();
    boolean isFlagged();
    boolean isExpired();
    void setFlagged(boolean flagged);
    long getExpirationTimestamp();
    List<? extends ApprovalRequestLogo> getLogos();
    Date getSigningTime();
    void setSigningTime(Date signingTime);
    Date getCreationDate();
    void setStatus(ApprovalRequestStatus status);
    void setLocation(String location);
    void setDeviceDetails(Map<String, String> deviceDetails);
    void setReason(String reason);

}
