/*
 * Four request states; ApprovalRequests keeps one list per state.
 */
package com.twilio.auth.external;

public enum ApprovalRequestStatus {
    pending, approved, denied, expired
}
