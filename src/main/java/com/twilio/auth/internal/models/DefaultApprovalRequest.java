/*
 * Gson-mapped approval request whose JSON fields sit mostly in a nested Transaction, with logos
 * and the expiration timestamp at top level. Getters turn stored epoch seconds into Date and
 * substitute defaults for some null fields; setters reject null with IllegalArgumentException.
 * Equality and hashing depend only on the transaction uuid. create builds a pending local request
 * with empty strings and maps, while Transaction.fromRequest copies any ApprovalRequest into a new
 * Transaction with a chosen status.
 */
package com.twilio.auth.internal.models;

import com.google.gson.annotations.SerializedName;
import com.twilio.auth.external.ApprovalRequest;
import com.twilio.auth.external.ApprovalRequestLogo;
import com.twilio.auth.external.ApprovalRequestStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultApprovalRequest implements ApprovalRequest, Serializable {
    /**
     * Every getter except getLogos and getExpirationTimestamp reads through transaction, so it
     * must be set, as create does.
     */
    @SerializedName("transaction")
    Transaction transaction;

    @SerializedName("logos")
    List<Object> logos;

    /**
     * A primitive, so a missing JSON field reads as 0.
     */
    @SerializedName("expiration_timestamp")
    long expirationTimestamp;

    /**
     * Stored times are whole seconds: toDate(1500) gives 1,500,000 ms. toTimestamp truncates, so
     * 1999 ms becomes 1 s.
     */
    private static Date toDate(long timestamp) { return new Date(timestamp * 1000); }
    /**
     * A null map yields a fresh empty map that is not stored back, so writes to it are lost.
     */
    private static Map<String,String> nonNullDetails(Map<String,String> details) { return firstNonNull(details, new HashMap<String, String>()); }

    private static void requireNonNull(Object o) {
        if (o == null)
            throw new IllegalArgumentException("Value cannot be null");
    }
    private static long toTimestamp(Date date) { return date.getTime() / 1000; }

    /**
     * Compares only transaction uuids, consistent with hashCode; two requests with the same uuid
     * but different statuses are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        DefaultApprovalRequest that = (DefaultApprovalRequest) o;
        return transaction.uuid.equals(that.transaction.uuid);
    }

    /**
     * Fills every string and map so the plain getters return non-null values, creationTime is now
     * in seconds and both flags are false.
     */
    public static DefaultApprovalRequest create(String id, Long customerUuid) {
        DefaultApprovalRequest request = new DefaultApprovalRequest();
        request.logos = new ArrayList<>();
        request.transaction = new Transaction();
        request.transaction.location = "";
        request.transaction.status = ApprovalRequestStatus.pending;
        request.transaction.creationTime = toTimestamp(new Date());
        request.transaction.message = "";
        request.transaction.details = new HashMap<>();
        request.transaction.hiddenDetails = new HashMap<>();
        request.transaction.requesterDetails = new HashMap<>();
        request.transaction.deviceDetails = new HashMap<>();
        // Stays null until setSigningTime, which updateApprovalRequest calls before signing.
        request.transaction.signingTime = null;
        request.transaction.uuid = id;
        request.transaction.customerUuid = customerUuid;
        request.transaction.reason = "";
        request.transaction.encrypted = request.transaction.flagged = false;
        return request;
    }

    @Override
    public Date getCreationDate() { return toDate(transaction.creationTime); }

    @Override
    public Long getCustomerUuid() { return transaction.customerUuid; }

    @Override
    public Map<String, String> getDetails() { return transaction.details; }

    /**
     * Unlike getDetails and the other map getters, this one never returns null.
     */
    @Override
    public Map<String, String> getDeviceDetails() { return nonNullDetails(transaction.deviceDetails); }

    @Override
    public String getDeviceUuid() { return transaction.deviceUuid; }

    @Override
    public long getExpirationTimestamp() { return expirationTimestamp; }

    @Override
    public Map<String, String> getHiddenDetails() { return transaction.hiddenDetails; }

    @Override
    public String getLocation() { return firstNonNull(transaction.location, ""); }

    @Override
    public List<? extends ApprovalRequestLogo> getLogos() {
        // A missing list yields a new empty list; otherwise the stored List<Object> is returned
        // through an unchecked cast with no per-element conversion.
        return logos == null ? new ArrayList<ApprovalRequestLogo>(0) : (List<? extends ApprovalRequestLogo>) (List) logos;
    }

    @Override
    public String getMessage() { return transaction.message; }

    @Override
    public String getReason() { return transaction.reason; }

    @Override
    public Map<String, String> getRequesterDetails() { return transaction.requesterDetails; }

    @Override
    public Date getSigningTime() { return toDate(transaction.signingTime); }

    @Override
    public ApprovalRequestStatus getStatus() {
        // A null status reads as pending, so isPending is true for a request whose JSON had no
        // status.
        return firstNonNull(transaction.status, ApprovalRequestStatus.pending);
    }

    @Override
    public String getUuid() { return transaction.uuid; }

    @Override
    public int hashCode() {
        // Uses only the uuid, matching equals; a null uuid gives 31 * 1 + 0 = 31.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((getUuid() == null) ? 0 : getUuid().hashCode());
        return result;
    }

    @Override
    public boolean isApproved() { return ApprovalRequestStatus.approved.equals(getStatus()); }

    @Override
    public boolean isDenied() { return ApprovalRequestStatus.denied.equals(getStatus()); }

    /**
     * The field is a Boolean that may be null after deserialisation; null reads as false, as in
     * isFlagged.
     */
    @Override
    public boolean isEncrypted() { return firstNonNull(transaction.encrypted, false); }

    @Override
    public boolean isExpired() { return ApprovalRequestStatus.expired.equals(getStatus()); }

    @Override
    public boolean isFlagged() { return firstNonNull(transaction.flagged, false); }

    @Override
    public boolean isPending() { return ApprovalRequestStatus.pending.equals(getStatus()); }

    /**
     * setFlagged takes a primitive, so it is the only setter without a null check.
     */
    @Override
    public void setDeviceDetails(Map<String, String> deviceDetails) {
        requireNonNull(deviceDetails);
        transaction.deviceDetails = deviceDetails;
    }

    @Override
    public void setFlagged(boolean flagged) { transaction.flagged = flagged; }

    @Override
    public void setLocation(String location) {
        requireNonNull(location);
        transaction.location = location;
    }

    @Override
    public void setReason(String reason) {
        requireNonNull(reason);
        transaction.reason = reason;
    }

    @Override
    public void setSigningTime(Date signingTime) {
        requireNonNull(signingTime);
        // Stored as whole seconds, so the sub-second part of the date is dropped.
        transaction.signingTime = toTimestamp(signingTime);
    }

    @Override
    public void setStatus(ApprovalRequestStatus status) {
        requireNonNull(status);
        transaction.status = status;
    }

    private static <T> T firstNonNull(T first, T second) {
        return first != null ? first : second;
    }

    /**
     * Wire shape of the request's JSON "transaction" object; times are epoch seconds.
     */
    public static class Transaction implements Serializable {
        @SerializedName("message")
        String message;

        @SerializedName("details")
        Map<String, String> details;

        @SerializedName("hidden_details")
        Map<String, String> hiddenDetails;

        @SerializedName("requester_details")
        Map<String, String> requesterDetails;

        @SerializedName("device_details")
        Map<String, String> deviceDetails;

        @SerializedName("device_signing_time")
        Long signingTime;

        @SerializedName("device_geolocation")
        String location;

        @SerializedName("uuid")
        String uuid;

        @SerializedName("customer_uuid")
        Long customerUuid;

        @SerializedName("created_at_time")
        Long creationTime;

        @SerializedName("status")
        ApprovalRequestStatus status;

        /**
         * transient, so Gson neither reads nor writes it; getDeviceUuid returns whatever is held
         * here.
         */
        private transient String deviceUuid;

        @SerializedName("reason")
        String reason;

        @SerializedName("flagged")
        Boolean flagged;

        @SerializedName("encrypted")
        Boolean encrypted;

        /**
         * The status comes from the argument rather than the request. Signing time and creation
         * date go through toTimestamp, so both must be non-null or this throws
         * NullPointerException.
         */
        public static Transaction fromRequest(ApprovalRequest request, ApprovalRequestStatus status) {
            Transaction transaction = new Transaction();
            transaction.message = request.getMessage();
            transaction.details = request.getDetails();
            transaction.hiddenDetails = request.getHiddenDetails();
            transaction.requesterDetails = request.getRequesterDetails();
            transaction.deviceDetails = request.getDeviceDetails();
            transaction.signingTime = toTimestamp(request.getSigningTime());
            transaction.location = request.getLocation();
            transaction.uuid = request.getUuid();
            transaction.customerUuid = request.getCustomerUuid();
            transaction.creationTime = toTimestamp(request.getCreationDate());
            transaction.status = status;
            transaction.reason = request.getReason();
            transaction.flagged = request.isFlagged();
            transaction.encrypted = request.isEncrypted();
            return transaction;
        }
    }
}
