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

    /**
     * Points the environment at another base URL; Config.setBaseUrl is the setting that calls it.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
