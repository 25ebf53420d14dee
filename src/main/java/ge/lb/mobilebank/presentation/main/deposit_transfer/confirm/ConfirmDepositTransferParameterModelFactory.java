/*
 * Provides the DepositTopUpConfirmParameterModel for the confirm step. get() takes a Bundle from
 * its provider and has DepositExtrasReader turn it into the parameter model.
 */
package ge.lb.mobilebank.presentation.main.deposit_transfer.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.deposit.DepositTopUpConfirmParameterModel;

import javax.inject.Provider;

public final class ConfirmDepositTransferParameterModelFactory
  implements Factory<DepositTopUpConfirmParameterModel>
{
  private final Provider<Bundle> bundleProvider;
  private final DepositExtrasReader module;
  
  public ConfirmDepositTransferParameterModelFactory(DepositExtrasReader paramDepositExtrasReader, Provider<Bundle> paramA)
  {
    module = paramDepositExtrasReader;
    bundleProvider = paramA;
  }
  
  public static ConfirmDepositTransferParameterModelFactory create(DepositExtrasReader paramDepositExtrasReader, Provider<Bundle> paramA)
  {
    return new ConfirmDepositTransferParameterModelFactory(paramDepositExtrasReader, paramA);
  }
  
  public static DepositTopUpConfirmParameterModel provideParameterModel(DepositExtrasReader paramDepositExtrasReader, Bundle paramBundle)
  {
    // checkNotNullFromProvides throws a NullPointerException when getParameterModel returns null.
    // The presenter that receives this model can therefore rely on having one.
    return Preconditions.checkNotNullFromProvides(paramDepositExtrasReader.getParameterModel(paramBundle));
  }
  
  @Override
  public DepositTopUpConfirmParameterModel get()
  {
    // A new read happens on every call. Each get() asks the Bundle provider again and builds the
    // model again through the reader, rather than returning a stored instance.
    return provideParameterModel(module, bundleProvider.get());
  }
}
