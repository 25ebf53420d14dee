package ge.lb.mobilebank.presentation.main.deposit_transfer.confirm;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Reads the currency rate from the confirm screen's Bundle as a String.
 */
public final class ConfirmDepositTransferStringFactory
  implements c_2<String>
{
  private final a<Bundle> bundleProvider;
  private final DepositExtrasReader module;
  
  public ConfirmDepositTransferStringFactory(DepositExtrasReader paramDepositExtrasReader, a<Bundle> paramA)
  {
    module = paramDepositExtrasReader;
    bundleProvider = paramA;
  }
  
  public static ConfirmDepositTransferStringFactory create(DepositExtrasReader paramDepositExtrasReader, a<Bundle> paramA)
  {
    return new ConfirmDepositTransferStringFactory(paramDepositExtrasReader, paramA);
  }
  
  public static String provideString(DepositExtrasReader paramDepositExtrasReader, Bundle paramBundle)
  {
    // A missing rate fails here, so the presenter always receives a non-null string.
    return e_2.e(paramDepositExtrasReader.getCurrencyRate(paramBundle));
  }
  
  @Override
  public String get()
  {
    return provideString(module, bundleProvider.get());
  }
}
