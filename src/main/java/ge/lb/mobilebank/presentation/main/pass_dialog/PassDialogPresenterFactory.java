/*
 * Builds a TransactionsPresenter on each get() call. It first creates the presenter with the
 * no-argument constructor and then injects the runtime data provider through
 * RuntimeMembersInjector. Every caller gets its own instance.
 */
package ge.lb.mobilebank.presentation.main.pass_dialog;

import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassDialogPresenterFactory
  implements Factory<TransactionsPresenter>
{
  private final Provider<RuntimeDataProvider> provider;
  
  public PassDialogPresenterFactory(Provider<RuntimeDataProvider> paramA)
  {
    provider = paramA;
  }
  
  public static PassDialogPresenterFactory create(Provider<RuntimeDataProvider> paramA)
  {
    return new PassDialogPresenterFactory(paramA);
  }
  
  public static TransactionsPresenter newInstance()
  {
    return new TransactionsPresenter();
  }
  
  @Override
  public TransactionsPresenter get()
  {
    TransactionsPresenter localTransactionsPresenter = newInstance();
    // The provider is set only after construction, so the presenter's constructor runs without
    // access to the runtime data.
    RuntimeMembersInjector.injectRuntimeProvider(localTransactionsPresenter, provider.get());
    return localTransactionsPresenter;
  }
}
