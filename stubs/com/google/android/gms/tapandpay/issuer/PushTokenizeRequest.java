// Stand-in for Google Pay push provisioning (com.google.android.gms:play-services-tapandpay): issuer.PushTokenizeRequest.
package com.google.android.gms.tapandpay.issuer;

public final class PushTokenizeRequest {
  private final byte[] opaquePaymentCard;
  private final int network;
  private final int tokenServiceProvider;
  private final String displayName;
  private final String lastDigits;
  private final UserAddress userAddress;

  private PushTokenizeRequest(Builder b) {
    opaquePaymentCard = b.opaquePaymentCard;
    network = b.network;
    tokenServiceProvider = b.tokenServiceProvider;
    displayName = b.displayName;
    lastDigits = b.lastDigits;
    userAddress = b.userAddress;
  }

  public byte[] getOpaquePaymentCard() {
    return opaquePaymentCard;
  }

  public int getNetwork() {
    return network;
  }

  public String getLastDigits() {
    return lastDigits;
  }

  public String getDisplayName() {
    return displayName;
  }

  public static final class Builder {
    private byte[] opaquePaymentCard;
    private int network;
    private int tokenServiceProvider;
    private String displayName;
    private String lastDigits;
    private UserAddress userAddress;

    public Builder setOpaquePaymentCard(byte[] opaquePaymentCard) {
      this.opaquePaymentCard = opaquePaymentCard;
      return this;
    }

    public Builder setNetwork(int network) {
      this.network = network;
      return this;
    }

    public Builder setTokenServiceProvider(int tokenServiceProvider) {
      this.tokenServiceProvider = tokenServiceProvider;
      return this;
    }

    public Builder setDisplayName(String displayName) {
      this.displayName = displayName;
      return this;
    }

    public Builder setLastDigits(String lastDigits) {
      this.lastDigits = lastDigits;
      return this;
    }

    public Builder setUserAddress(UserAddress userAddress) {
      this.userAddress = userAddress;
      return this;
    }

    public PushTokenizeRequest build() {
      return new PushTokenizeRequest(this);
    }
  }
}
