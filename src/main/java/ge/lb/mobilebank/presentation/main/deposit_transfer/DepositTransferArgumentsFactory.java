/*
 * Supplies the extras Bundle of the deposit transfer activity. get() takes the current
 * DepositTransferActivity from its provider and has DepositTransferExtras read its extras.
 */
package ge.lb.mobilebank.presentation.main.deposit_transfer;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepositTransferArgumentsFactory
  implements Factory<Bundle>
{
  private final Provider<DepositTransferActivity> activityProvider;
  private final DepositTransferExtras module;
  
  public DepositTransferArgumentsFactory(DepositTransferExtras paramDepositTransferExtras, Provider<DepositTransferActivity> paramA)
  {
    module = paramDepositTransferExtras;
    activityProvider = paramA;
  }
  
  public static DepositTransferArgumentsFactory create(DepositTransferExtras paramDepositTransferExtras, Provider<DepositTransferActivity> paramA)
  {
    return new DepositTransferArgumentsFactory(paramDepositTransferExtras, paramA);
  }
  
  public static Bundle provideArguments(DepositTransferExtras paramDepositTransferExtras, DepositTransferActivity paramDepositTransferActivity)
  {
    // If getActivityExtras returns null, checkNotNullFromProvides throws a NullPointerException.
    // Code that depends on this Bundle, such as an id reader, never gets null.
    return Preconditions.checkNotNullFromProvides(paramDepositTransferExtras.getActivityExtras(paramDepositTransferActivity));
  }
  
  @Override
  public Bundle get()
  {
    // The activity is read again on every call. Nothing is cached, so each Bundle comes from
    // whichever activity the provider returns at that moment.
    return provideArguments(module, activityProvider.get());
  }
}
