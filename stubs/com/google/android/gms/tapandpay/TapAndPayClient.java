// Stand-in for Google Pay push provisioning (com.google.android.gms:play-services-tapandpay): TapAndPayClient.
package com.google.android.gms.tapandpay;

import android.app.Activity;

import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tasks.Task;

import java.util.List;

public interface TapAndPayClient {
  Task<String> getActiveWalletId();

  Task<String> getStableHardwareId();

  Task<List<TokenInfo>> listTokens();

  /** The result comes back to the activity's onActivityResult under requestCode. */
  void pushTokenize(Activity activity, PushTokenizeRequest request, int requestCode);

  /** The result comes back to the activity's onActivityResult under requestCode. */
  void createWallet(Activity activity, int requestCode);
}
