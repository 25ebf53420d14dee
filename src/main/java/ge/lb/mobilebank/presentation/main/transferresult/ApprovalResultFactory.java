package ge.lb.mobilebank.presentation.main.transferresult;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.data.models.business.ApproveResultModel;

import h.a.a;

/**
 * Reads the approval result model that was passed to the transfer result fragment.
 */
public final class ApprovalResultFactory
  implements c_2<ApproveResultModel>
{
  private final a<Bundle> bundleProvider;
  private final TransferResultArguments module;
  
  public ApprovalResultFactory(TransferResultArguments paramTransferResultArguments, a<Bundle> paramA)
  {
    module = paramTransferResultArguments;
    bundleProvider = paramA;
  }
  
  public static ApprovalResultFactory create(TransferResultArguments paramTransferResultArguments, a<Bundle> paramA)
  {
    return new ApprovalResultFactory(paramTransferResultArguments, paramA);
  }
  
  public static ApproveResultModel provideResult(TransferResultArguments paramTransferResultArguments, Bundle paramBundle)
  {
    // A missing result fails here, so the presenter never gets a null model.
    return e_2.e(paramTransferResultArguments.getTransferResult(paramBundle));
  }
  
  @Override
  public ApproveResultModel get()
  {
    return provideResult(module, bundleProvider.get());
  }
}
