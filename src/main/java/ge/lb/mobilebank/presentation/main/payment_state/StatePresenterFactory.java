/*
 * Builds a TransactionHistoryPresenter in two steps. It constructs the presenter with a
 * TransactionsFetcher, then injects the runtime data provider through RuntimeMembersInjector.
 * Every get() call produces a new presenter.
 */
package ge.lb.mobilebank.presentation.main.payment_state;

import app.runtime.RuntimeDataProvider;
import app.transaction.TransactionsFetcher;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatePresenterFactory
  implements Factory<TransactionHistoryPresenter>
{
  /**
   * Despite its name, this provider supplies the TransactionsFetcher that the presenter's
   * constructor needs.
   */
  private final Provider<TransactionsFetcher> modelProvider;
  /**
   * This provider supplies the RuntimeDataProvider, which is used only for injection after
   * construction, not as a constructor argument.
   */
  private final Provider<RuntimeDataProvider> presenterProvider;
  
  public StatePresenterFactory(Provider<TransactionsFetcher> paramA, Provider<RuntimeDataProvider> paramA1)
  {
    modelProvider = paramA;
    presenterProvider = paramA1;
  }
  
  public static StatePresenterFactory create(Provider<TransactionsFetcher> paramA, Provider<RuntimeDataProvider> paramA1)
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
    // The fetcher is read first, for the constructor. The runtime provider is read only after the
    // presenter exists.
    TransactionHistoryPresenter localTransactionHistoryPresenter = provideState(modelProvider.get());
    RuntimeMembersInjector.injectRuntimeProvider(localTransactionHistoryPresenter, presenterProvider.get());
    return localTransactionHistoryPresenter;
  }
}
