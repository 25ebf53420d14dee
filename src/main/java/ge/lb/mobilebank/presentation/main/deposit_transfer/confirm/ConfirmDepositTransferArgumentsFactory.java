/*
 * Supplies the intent extras Bundle of ConfirmDepositTransferActivity. get() takes the current
 * activity from its provider and has DepositExtrasReader read the extras. A null Bundle is
 * rejected by checkNotNullFromProvides, which throws a NullPointerException.
 */
package ge.lb.mobilebank.presentation.main.deposit_transfer.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmDepositTransferArgumentsFactory
  implements Factory<Bundle>
{
  private final Provider<ConfirmDepositTransferActivity> activityProvider;
  private final DepositExtrasReader module;
  
  public ConfirmDepositTransferArgumentsFactory(DepositExtrasReader paramDepositExtrasReader, Provider<ConfirmDepositTransferActivity> paramA)
  {
    module = paramDepositExtrasReader;
    activityProvider = paramA;
  }
  
  public static ConfirmDepositTransferArgumentsFactory create(DepositExtrasReader paramDepositExtrasReader, Provider<ConfirmDepositTransferActivity> paramA)
  {
    return new ConfirmDepositTransferArgumentsFactory(paramDepositExtrasReader, paramA);
  }
  
  public static Bundle provideArguments(DepositExtrasReader paramDepositExtrasReader, ConfirmDepositTransferActivity paramConfirmDepositTransferActivity)
  {
    // Because of this check, every reader that uses the Bundle can assume it is non-null.
    return Preconditions.checkNotNullFromProvides(paramDepositExtrasReader.getIntentExtras(paramConfirmDepositTransferActivity));
  }
  
  @Override
  public Bundle get()
  {
    // The activity is fetched again on every call, and the result is never cached in this factory.
    return provideArguments(module, activityProvider.get());
  }
}
