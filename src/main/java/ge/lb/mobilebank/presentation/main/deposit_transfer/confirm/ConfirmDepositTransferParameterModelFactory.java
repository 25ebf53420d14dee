package ge.lb.mobilebank.presentation.main.deposit_transfer.confirm;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.data.models.business.deposit.DepositTopUpConfirmParameterModel;

import h.a.a;

/**
 * Reads the top-up parameter model that the previous step put into the confirm screen's Bundle.
 */
public final class ConfirmDepositTransferParameterModelFactory
  implements c_2<DepositTopUpConfirmParameterModel>
{
  private final a<Bundle> bundleProvider;
  private final DepositExtrasReader module;
  
  public ConfirmDepositTransferParameterModelFactory(DepositExtrasReader paramDepositExtrasReader, a<Bundle> paramA)
  {
    module = paramDepositExtrasReader;
    bundleProvider = paramA;
  }
  
  public static ConfirmDepositTransferParameterModelFactory create(DepositExtrasReader paramDepositExtrasReader, a<Bundle> paramA)
  {
    return new ConfirmDepositTransferParameterModelFactory(paramDepositExtrasReader, paramA);
  }
  
  public static DepositTopUpConfirmParameterModel provideParameterModel(DepositExtrasReader paramDepositExtrasReader, Bundle paramBundle)
  {
    // The model has to be present; a null result fails this call.
    return e_2.e(paramDepositExtrasReader.getParameterModel(paramBundle));
  }
  
  @Override
  public DepositTopUpConfirmParameterModel get()
  {
    return provideParameterModel(module, bundleProvider.get());
  }
}
