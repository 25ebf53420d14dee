/*
 * Provides the deposit id as an Integer. get() takes a Bundle from its provider and has
 * DepositTransferExtras read the id from it.
 */
package ge.lb.mobilebank.presentation.main.deposit_transfer;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepositTransferIntFactory
  implements Factory<Integer>
{
  private final Provider<Bundle> bundleProvider;
  private final DepositTransferExtras module;
  
  public DepositTransferIntFactory(DepositTransferExtras paramDepositTransferExtras, Provider<Bundle> paramA)
  {
    module = paramDepositTransferExtras;
    bundleProvider = paramA;
  }
  
  public static DepositTransferIntFactory create(DepositTransferExtras paramDepositTransferExtras, Provider<Bundle> paramA)
  {
    return new DepositTransferIntFactory(paramDepositTransferExtras, paramA);
  }
  
  public static int provideInt(DepositTransferExtras paramDepositTransferExtras, Bundle paramBundle)
  {
    // provideInt returns a primitive int, so no null check applies here.
    return paramDepositTransferExtras.getDepositId(paramBundle);
  }
  
  @Override
  public Integer get()
  {
    // The int from provideInt is autoboxed into the Integer that this Factory type requires.
    return provideInt(module, bundleProvider.get());
  }
}
