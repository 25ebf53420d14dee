// Stand-in for Google Pay push provisioning (com.google.android.gms:play-services-tapandpay): TapAndPay.
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Gives the client of a device without Google Pay: it has no active wallet, no hardware id and
 * no tokens, and the wallet and tokenize screens don't open. A test may give the device a wallet
 * (setWallet): the client then answers its ids, and keeps the push-tokenize requests it gets
 * (Google Pay's own screen, which would take them on, is not on this machine).
 */
public class TapAndPay {
  /** TapAndPayStatusCodes.TAP_AND_PAY_NO_ACTIVE_WALLET. */
  private static final int NO_ACTIVE_WALLET = 15002;
  private static final String TAG = "TapAndPay";

  private static String walletId;
  private static String hardwareId;
  private static final List<PushTokenizeRequest> pushTokenizeRequests = new ArrayList<>();
  private static int createWalletRequests;

  /** For tests: the device's Google Pay wallet and hardware ids (null, null: no wallet, the default). */
  public static synchronized void setWallet(String activeWalletId, String stableHardwareId) {
    walletId = activeWalletId;
    hardwareId = stableHardwareId;
    pushTokenizeRequests.clear();
    createWalletRequests = 0;
  }

  /** For tests: the push-tokenize requests the app made since the wallet was set, oldest first. */
  public static synchronized List<PushTokenizeRequest> pushTokenizeRequests() {
    return new ArrayList<>(pushTokenizeRequests);
  }

  /** For tests: how many times the app asked Google Pay to create a wallet. */
  public static synchronized int createWalletRequests() {
    return createWalletRequests;
  }

  public static TapAndPayClient getClient(Context context) {
    return new TapAndPayClient() {
      @Override
      public Task<String> getActiveWalletId() {
        synchronized (TapAndPay.class) {
          return walletId != null ? Tasks.forResult(walletId)
              : Tasks.forException(new ApiException(new Status(NO_ACTIVE_WALLET, "No active wallet")));
        }
      }

      @Override
      public Task<String> getStableHardwareId() {
        synchronized (TapAndPay.class) {
          return hardwareId != null ? Tasks.forResult(hardwareId)
              : Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available")));
        }
      }

      @Override
      public Task<List<TokenInfo>> listTokens() {
        return Tasks.forResult(Collections.<TokenInfo>emptyList());
      }

      @Override
      public void pushTokenize(Activity activity, PushTokenizeRequest request, int requestCode) {
        synchronized (TapAndPay.class) {
          if (walletId != null) {
            pushTokenizeRequests.add(request);
            return;
          }
        }
        notAvailable(activity, requestCode);
      }

      @Override
      public void createWallet(Activity activity, int requestCode) {
        synchronized (TapAndPay.class) {
          createWalletRequests++;
        }
        notAvailable(activity, requestCode);
      }
    };
  }

  /** Google Pay's screens are not on this device: nothing opens and no result comes back. */
  private static void notAvailable(Activity activity, int requestCode) {
    Log.w(TAG, "Google Pay is not available; request " + requestCode + " not started");
  }
}
