package ge.lb.mobilebank.presentation.main.deposit_transfer.confirm;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Provides the confirm activity's intent extras as the Bundle that the rate and parameter model
 * are read from.
 */
public final class ConfirmDepositTransferArgumentsFactory
  implements c_2<Bundle>
{
  private final a<ConfirmDepositTransferActivity> activityProvider;
  private final DepositExtrasReader module;
  
  public ConfirmDepositTransferArgumentsFactory(DepositExtrasReader paramDepositExtrasReader, a<ConfirmDepositTransferActivity> paramA)
  {
    module = paramDepositExtrasReader;
    activityProvider = paramA;
  }
  
  public static ConfirmDepositTransferArgumentsFactory create(DepositExtrasReader paramDepositExtrasReader, a<ConfirmDepositTransferActivity> paramA)
  {
    return new ConfirmDepositTransferArgumentsFactory(paramDepositExtrasReader, paramA);
  }
  
  public static Bundle provideArguments(DepositExtrasReader paramDepositExtrasReader, ConfirmDepositTransferActivity paramConfirmDepositTransferActivity)
  {
    // Fails immediately if the activity was started without extras.
    return e_2.e(paramDepositExtrasReader.getIntentExtras(paramConfirmDepositTransferActivity));
  }
  
  @Override
  public Bundle get()
  {
    return provideArguments(module, activityProvider.get());
  }
}
