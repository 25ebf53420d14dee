/*
 * Holds approval requests grouped by status, filled by Gson from the approved, pending, denied and
 * expired keys. Each getter turns a missing list into an empty one and returns a read-only view,
 * and the id lookup searches those views.
 */
package com.twilio.auth.external;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.twilio.auth.internal.models.DefaultApprovalRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ApprovalRequests {

    @Expose
    @SerializedName("approved")
    private List<DefaultApprovalRequest> approved;
    @Expose
    @SerializedName("pending")
    private List<DefaultApprovalRequest> pending;
    @Expose
    @SerializedName("denied")
    private List<DefaultApprovalRequest> denied;
    @Expose
    @SerializedName("expired")
    private List<DefaultApprovalRequest> expired;

    /**
     * Searches pending, approved, denied, then expired, and returns the first request whose uuid
     * matches, or null. uuid must not be null, because equals is called on it.
     */
    public ApprovalRequest getApprovalRequestById(String uuid) {
        List<List<ApprovalRequest>> approvalRequests = Arrays.asList(
                this.getPending(),
                this.getApproved(),
                this.getDenied(),
                this.getExpired()
        );
        for (List<ApprovalRequest> listOfRequests : approvalRequests) {
            for (ApprovalRequest request : listOfRequests) {
                if (uuid.equals(request.getUuid())) {
                    return request;
                }
            }
        }

        return null;
    }

    /**
     * A key absent from the JSON leaves the field null, and it becomes an empty list on first
     * access. unmodifiableList accepts a list of a subtype, so the DefaultApprovalRequest list can
     * be returned as List<ApprovalRequest>.
     */
    public List<ApprovalRequest> getApproved() {
        if (approved == null) {
            approved = new ArrayList<>();
        }
        return Collections.unmodifiableList(approved);
    }

    public List<ApprovalRequest> getDenied() {
        if (denied == null) {
            denied = new ArrayList<>();
        }
        return Collections.unmodifiableList(denied);
    }

    public List<ApprovalRequest> getExpired() {
        if (expired == null) {
            expired = new ArrayList<>();
        }
        return Collections.unmodifiableList(expired);
    }

    public List<ApprovalRequest> getPending() {
        if (pending == null) {
            pending = new ArrayList<>();
        }
        return Collections.unmodifiableList(pending);
    }

}
