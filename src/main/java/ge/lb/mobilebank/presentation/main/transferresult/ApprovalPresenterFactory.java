package ge.lb.mobilebank.presentation.main.transferresult;

import app.runtime.RuntimeDataProvider;
import transfer.usecase.ReceiverAccountInfoUseCase;
import app.feature.base.RuntimeMembersInjector;

import e.b.c_2;

import ge.lb.mobilebank.data.models.business.ApproveResultModel;
import ge.lb.mobilebank.presentation.main.MainView;

import h.a.a;

/**
 * Assembles the transfer result presenter from the approval result, the main view and the
 * receiver-info use case, then sets the runtime provider.
 */
public final class ApprovalPresenterFactory
  implements c_2<TransferResultPresenter>
{
  private final a<ApproveResultModel> resultProvider;
  private final a<MainView> sessionProvider;
  private final a<ReceiverAccountInfoUseCase> stateProvider;
  private final a<RuntimeDataProvider> presenterProvider;
  
  public ApprovalPresenterFactory(a<ApproveResultModel> paramA, a<MainView> paramA1, a<ReceiverAccountInfoUseCase> paramA2, a<RuntimeDataProvider> paramA3)
  {
    resultProvider = paramA;
    sessionProvider = paramA1;
    stateProvider = paramA2;
    presenterProvider = paramA3;
  }
  
  public static ApprovalPresenterFactory create(a<ApproveResultModel> paramA, a<MainView> paramA1, a<ReceiverAccountInfoUseCase> paramA2, a<RuntimeDataProvider> paramA3)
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
    // Each provider is resolved on every get call, so the instances come from whatever scopes
    // those bindings use.
    TransferResultPresenter localTransferResultPresenter = newInstance(resultProvider.get(), sessionProvider.get(), stateProvider.get());
    // The runtime provider is set only after construction and cannot be used by the constructor.
    RuntimeMembersInjector.injectRuntimeProvider(localTransferResultPresenter, presenterProvider.get());
    return localTransferResultPresenter;
  }
}
