// Stand-in for Google Pay push provisioning (com.google.android.gms:play-services-tapandpay): issuer.UserAddress.
package com.google.android.gms.tapandpay.issuer;

public final class UserAddress {
  private final String countryCode;

  private UserAddress(String countryCode) {
    this.countryCode = countryCode;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private String countryCode;

    public Builder setCountryCode(String countryCode) {
      this.countryCode = countryCode;
      return this;
    }

    public UserAddress build() {
      return new UserAddress(countryCode);
    }
  }
}
