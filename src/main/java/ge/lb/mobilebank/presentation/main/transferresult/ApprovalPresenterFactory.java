/*
 * Builds a TransferResultPresenter on each get() call. It passes the approve result model, a
 * MainView and the receiver account info use case to the constructor. It then injects the runtime
 * data provider through RuntimeMembersInjector. Each call reads every provider once.
 */
package ge.lb.mobilebank.presentation.main.transferresult;

import app.runtime.RuntimeDataProvider;
import transfer.usecase.ReceiverAccountInfoUseCase;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.ApproveResultModel;
import ge.lb.mobilebank.presentation.main.MainView;

import javax.inject.Provider;

public final class ApprovalPresenterFactory
  implements Factory<TransferResultPresenter>
{
  /**
   * Supplies the ApproveResultModel, the first constructor argument.
   */
  private final Provider<ApproveResultModel> resultProvider;
  /**
   * Despite its name, this provider supplies the MainView, which is passed as the second
   * constructor argument.
   */
  private final Provider<MainView> sessionProvider;
  /**
   * Despite its name, this provider supplies the ReceiverAccountInfoUseCase, which is passed as
   * the third constructor argument.
   */
  private final Provider<ReceiverAccountInfoUseCase> stateProvider;
  /**
   * Supplies the RuntimeDataProvider, which is used only for field injection after construction.
   */
  private final Provider<RuntimeDataProvider> presenterProvider;
  
  public ApprovalPresenterFactory(Provider<ApproveResultModel> paramA, Provider<MainView> paramA1, Provider<ReceiverAccountInfoUseCase> paramA2, Provider<RuntimeDataProvider> paramA3)
  {
    resultProvider = paramA;
    sessionProvider = paramA1;
    stateProvider = paramA2;
    presenterProvider = paramA3;
  }
  
  public static ApprovalPresenterFactory create(Provider<ApproveResultModel> paramA, Provider<MainView> paramA1, Provider<ReceiverAccountInfoUseCase> paramA2, Provider<RuntimeDataProvider> paramA3)
  {
    return new ApprovalPresenterFactory(paramA, paramA1, paramA2, paramA3);
  }
  
  public static TransferResultPresenter newInstance(ApproveResultModel paramApproveResultModel, MainView paramMainView, ReceiverAccountInfoUseCase paramReceiverAccountInfoUseCase)
  {
    return new TransferResultPresenter(paramApproveResultModel, paramMainView, paramReceiverAccountInfoUseCase);
  }
  
  @Override
  public TransferResultPresenter get()
  {
    // The three constructor providers are read in field order. The runtime provider is read only
    // after the presenter exists.
    TransferResultPresenter localTransferResultPresenter = newInstance(resultProvider.get(), sessionProvider.get(), stateProvider.get());
    RuntimeMembersInjector.injectRuntimeProvider(localTransferResultPresenter, presenterProvider.get());
    return localTransferResultPresenter;
  }
}
