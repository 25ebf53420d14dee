/*
 * Provides the currency rate as a String. get() takes a Bundle from its provider and has
 * DepositExtrasReader read the rate from it.
 */
package ge.lb.mobilebank.presentation.main.deposit_transfer.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmDepositTransferStringFactory
  implements Factory<String>
{
  private final Provider<Bundle> bundleProvider;
  private final DepositExtrasReader module;
  
  public ConfirmDepositTransferStringFactory(DepositExtrasReader paramDepositExtrasReader, Provider<Bundle> paramA)
  {
    module = paramDepositExtrasReader;
    bundleProvider = paramA;
  }
  
  public static ConfirmDepositTransferStringFactory create(DepositExtrasReader paramDepositExtrasReader, Provider<Bundle> paramA)
  {
    return new ConfirmDepositTransferStringFactory(paramDepositExtrasReader, paramA);
  }
  
  public static String provideString(DepositExtrasReader paramDepositExtrasReader, Bundle paramBundle)
  {
    // If getCurrencyRate returns null, checkNotNullFromProvides throws a NullPointerException, so
    // this provider never hands out a null string.
    return Preconditions.checkNotNullFromProvides(paramDepositExtrasReader.getCurrencyRate(paramBundle));
  }
  
  @Override
  public String get()
  {
    // The Bundle is asked for again on every call. Nothing is cached, so a new value comes from
    // whatever the provider returns.
    return provideString(module, bundleProvider.get());
  }
}
