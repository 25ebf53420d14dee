// Stand-in for Google Pay push provisioning (com.google.android.gms:play-services-tapandpay): issuer.TokenInfo.
package com.google.android.gms.tapandpay.issuer;

/** A wallet token; only Google Pay makes these, so on this device there are none. */
public final class TokenInfo {
  private final String fpanLastFour;
  private final int network;
  private final int tokenState;

  private TokenInfo(String fpanLastFour, int network, int tokenState) {
    this.fpanLastFour = fpanLastFour;
    this.network = network;
    this.tokenState = tokenState;
  }

  public String getFpanLastFour() {
    return fpanLastFour;
  }

  public int getNetwork() {
    return network;
  }

  public int getTokenState() {
    return tokenState;
  }
}
