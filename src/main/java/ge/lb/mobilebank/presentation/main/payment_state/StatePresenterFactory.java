package ge.lb.mobilebank.presentation.main.payment_state;

import app.runtime.RuntimeDataProvider;
import app.transaction.TransactionsFetcher;
import app.feature.base.RuntimeMembersInjector;

import e.b.c_2;

import h.a.a;

/**
 * Builds the transaction history presenter from the fetcher, then sets the runtime provider as a
 * member.
 */
public final class StatePresenterFactory
  implements c_2<TransactionHistoryPresenter>
{
  private final a<TransactionsFetcher> modelProvider;
  private final a<RuntimeDataProvider> presenterProvider;
  
  public StatePresenterFactory(a<TransactionsFetcher> paramA, a<RuntimeDataProvider> paramA1)
  {
    modelProvider = paramA;
    presenterProvider = paramA1;
  }
  
  public static StatePresenterFactory create(a<TransactionsFetcher> paramA, a<RuntimeDataProvider> paramA1)
  {
    return new StatePresenterFactory(paramA, paramA1);
  }
  
  public static TransactionHistoryPresenter provideState(TransactionsFetcher paramTransactionsFetcher)
  {
    return new TransactionHistoryPresenter(paramTransactionsFetcher);
  }
  
  @Override
  public TransactionHistoryPresenter get()
  {
    // The fetcher is passed to the constructor; the runtime provider is only set afterwards and is
    // not available inside the constructor.
    TransactionHistoryPresenter localTransactionHistoryPresenter = provideState(modelProvider.get());
    RuntimeMembersInjector.injectRuntimeProvider(localTransactionHistoryPresenter, presenterProvider.get());
    return localTransactionHistoryPresenter;
  }
}
