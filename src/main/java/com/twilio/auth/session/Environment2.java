package com.twilio.auth.session;

/**
 * Backend environments, each bound to the base URL its requests go to.
 */
public enum Environment2 {
    PROD("https://api.service.example"),
    STG("https://staging.service.example");

    private String url;

    Environment2(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
