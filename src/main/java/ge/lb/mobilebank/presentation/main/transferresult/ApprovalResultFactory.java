/*
 * Provides the ApproveResultModel of a transfer. get() takes a Bundle from its provider and has
 * TransferResultArguments read the transfer result from it, rejecting a null result.
 */
package ge.lb.mobilebank.presentation.main.transferresult;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.ApproveResultModel;

import javax.inject.Provider;

public final class ApprovalResultFactory
  implements Factory<ApproveResultModel>
{
  private final Provider<Bundle> bundleProvider;
  private final TransferResultArguments module;
  
  public ApprovalResultFactory(TransferResultArguments paramTransferResultArguments, Provider<Bundle> paramA)
  {
    module = paramTransferResultArguments;
    bundleProvider = paramA;
  }
  
  public static ApprovalResultFactory create(TransferResultArguments paramTransferResultArguments, Provider<Bundle> paramA)
  {
    return new ApprovalResultFactory(paramTransferResultArguments, paramA);
  }
  
  public static ApproveResultModel provideResult(TransferResultArguments paramTransferResultArguments, Bundle paramBundle)
  {
    // If getTransferResult returns null, checkNotNullFromProvides throws a NullPointerException.
    // The presenter that takes this model never receives null.
    return Preconditions.checkNotNullFromProvides(paramTransferResultArguments.getTransferResult(paramBundle));
  }
  
  @Override
  public ApproveResultModel get()
  {
    // The Bundle is read on every call. Nothing is cached, so each result comes from the Bundle
    // the provider returns at that moment.
    return provideResult(module, bundleProvider.get());
  }
}
