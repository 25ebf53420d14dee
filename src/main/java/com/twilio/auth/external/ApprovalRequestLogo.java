/*
 * Serializable pair of a logo's resolution and its URL.
 */
package com.twilio.auth.external;

import java.io.Serializable;

public interface ApprovalRequestLogo extends Serializable {

    String getResolution();
    String getUrl();

}
