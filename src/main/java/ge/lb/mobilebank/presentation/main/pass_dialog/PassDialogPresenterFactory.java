package ge.lb.mobilebank.presentation.main.pass_dialog;

import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;

import e.b.c_2;

import h.a.a;

/**
 * Creates the presenter for the pass dialog screen and sets the runtime provider as a member after
 * construction.
 */
public final class PassDialogPresenterFactory
  implements c_2<TransactionsPresenter>
{
  private final a<RuntimeDataProvider> provider;
  
  public PassDialogPresenterFactory(a<RuntimeDataProvider> paramA)
  {
    provider = paramA;
  }
  
  public static PassDialogPresenterFactory create(a<RuntimeDataProvider> paramA)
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
    // Nothing runtime-dependent can happen in the constructor, since the provider is injected only
    // after it returns.
    TransactionsPresenter localTransactionsPresenter = newInstance();
    RuntimeMembersInjector.injectRuntimeProvider(localTransactionsPresenter, provider.get());
    return localTransactionsPresenter;
  }
}
