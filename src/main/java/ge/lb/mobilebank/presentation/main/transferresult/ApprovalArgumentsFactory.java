package ge.lb.mobilebank.presentation.main.transferresult;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Takes the fragment's arguments Bundle, not an activity intent, even though the field is named
 * activityProvider.
 */
public final class ApprovalArgumentsFactory
  implements c_2<Bundle>
{
  private final a<TransferResultFragment> activityProvider;
  private final TransferResultArguments module;
  
  public ApprovalArgumentsFactory(TransferResultArguments paramTransferResultArguments, a<TransferResultFragment> paramA)
  {
    module = paramTransferResultArguments;
    activityProvider = paramA;
  }
  
  public static ApprovalArgumentsFactory create(TransferResultArguments paramTransferResultArguments, a<TransferResultFragment> paramA)
  {
    return new ApprovalArgumentsFactory(paramTransferResultArguments, paramA);
  }
  
  public static Bundle provideArguments(TransferResultArguments paramTransferResultArguments, TransferResultFragment paramTransferResultFragment)
  {
    // Fails if the fragment was added without arguments.
    return e_2.e(paramTransferResultArguments.getArguments(paramTransferResultFragment));
  }
  
  @Override
  public Bundle get()
  {
    return provideArguments(module, activityProvider.get());
  }
}
