/*
 * Supplies the arguments Bundle of a TransferResultFragment. get() takes the fragment from its
 * provider and has TransferResultArguments read that fragment's arguments.
 */
package ge.lb.mobilebank.presentation.main.transferresult;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApprovalArgumentsFactory
  implements Factory<Bundle>
{
  /**
   * Despite its name, this provider returns the TransferResultFragment, not an activity.
   */
  private final Provider<TransferResultFragment> activityProvider;
  private final TransferResultArguments module;
  
  public ApprovalArgumentsFactory(TransferResultArguments paramTransferResultArguments, Provider<TransferResultFragment> paramA)
  {
    module = paramTransferResultArguments;
    activityProvider = paramA;
  }
  
  public static ApprovalArgumentsFactory create(TransferResultArguments paramTransferResultArguments, Provider<TransferResultFragment> paramA)
  {
    return new ApprovalArgumentsFactory(paramTransferResultArguments, paramA);
  }
  
  public static Bundle provideArguments(TransferResultArguments paramTransferResultArguments, TransferResultFragment paramTransferResultFragment)
  {
    // checkNotNullFromProvides throws a NullPointerException when getArguments returns null. A
    // fragment without arguments therefore fails here instead of passing a null Bundle downstream.
    return Preconditions.checkNotNullFromProvides(paramTransferResultArguments.getArguments(paramTransferResultFragment));
  }
  
  @Override
  public Bundle get()
  {
    // The fragment is fetched again on every call, so nothing from an earlier fragment is reused.
    return provideArguments(module, activityProvider.get());
  }
}
