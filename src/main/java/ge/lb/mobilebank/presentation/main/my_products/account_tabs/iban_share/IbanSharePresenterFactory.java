/*
 * Dagger factory that builds an IbanSharePresenter from a SessionFlowInteractor. The interactor is
 * taken from a provider on each get call, not once when the factory is built.
 */
package ge.lb.mobilebank.presentation.main.my_products.account_tabs.iban_share;

import dagger.internal.Factory;

import f.a.a.e.a.session.SessionFlowInteractor;

public final class IbanSharePresenterFactory implements Factory<IbanSharePresenter> {
  /**
   * This holds the provider rather than the interactor, so each get passes on whatever the
   * provider yields at that moment.
   */
  private final javax.inject.Provider<SessionFlowInteractor> sessionFlowInteractorProvider;

  public IbanSharePresenterFactory(
      javax.inject.Provider<SessionFlowInteractor> sessionFlowInteractorProvider) {
    this.sessionFlowInteractorProvider = sessionFlowInteractorProvider;
  }

  @Override
  public IbanSharePresenter get() {
    return newInstance(sessionFlowInteractorProvider.get());
  }

  /**
   * Public static entry point that builds the presenter straight from an interactor, with no
   * provider involved.
   */
  public static IbanSharePresenter newInstance(SessionFlowInteractor sessionFlowInteractor) {
    return new IbanSharePresenter(sessionFlowInteractor);
  }
}
