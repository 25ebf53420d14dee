package ge.lb.mobilebank.presentation.main.deposit_transfer;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Exposes the deposit transfer activity's extras as the Bundle that the deposit id is read from.
 */
public final class DepositTransferArgumentsFactory
  implements c_2<Bundle>
{
  private final a<DepositTransferActivity> activityProvider;
  private final DepositTransferExtras module;
  
  public DepositTransferArgumentsFactory(DepositTransferExtras paramDepositTransferExtras, a<DepositTransferActivity> paramA)
  {
    module = paramDepositTransferExtras;
    activityProvider = paramA;
  }
  
  public static DepositTransferArgumentsFactory create(DepositTransferExtras paramDepositTransferExtras, a<DepositTransferActivity> paramA)
  {
    return new DepositTransferArgumentsFactory(paramDepositTransferExtras, paramA);
  }
  
  public static Bundle provideArguments(DepositTransferExtras paramDepositTransferExtras, DepositTransferActivity paramDepositTransferActivity)
  {
    // Null extras fail here, before any argument is read from them.
    return e_2.e(paramDepositTransferExtras.getActivityExtras(paramDepositTransferActivity));
  }
  
  @Override
  public Bundle get()
  {
    return provideArguments(module, activityProvider.get());
  }
}
