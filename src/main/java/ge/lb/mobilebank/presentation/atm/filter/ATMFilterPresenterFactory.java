/*
 * Builds an AtmFilterPresenter from the ATM list interactor, the filter model and the
 * LocalDataProvider, then sets its RuntimeDataProvider through RuntimeMembersInjector. Because
 * construction comes first and injection second, the runtime provider is not yet set while the
 * presenter's constructor runs. Each get call asks all four providers again and returns a new
 * presenter.
 */
package ge.lb.mobilebank.presentation.atm.filter;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import f.a.a.e.a.atm.AtmListInteractor;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.atm.ATMFilterModel;

import javax.inject.Provider;

public final class ATMFilterPresenterFactory implements Factory<AtmFilterPresenter> {
  private final Provider<ATMFilterModel> modelProvider;

  public ATMFilterPresenterFactory(
      Provider<AtmListInteractor> interactorProvider, Provider<ATMFilterModel> modelProvider,
      Provider<LocalDataProvider> repositoryProvider,
      Provider<RuntimeDataProvider> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
  }

  private final Provider<AtmListInteractor> interactorProvider;

  private final Provider<LocalDataProvider> repositoryProvider;

  private final Provider<RuntimeDataProvider> routerProvider;

  @Override
  public AtmFilterPresenter get() {
    // routerProvider is never passed to the constructor. It is used only for the member injection
    // on the next line.
    AtmFilterPresenter instance = newInstance(interactorProvider.get(), modelProvider.get(), repositoryProvider.get());
    RuntimeMembersInjector.injectRuntimeProvider(instance, routerProvider.get());
    return instance;
  }

  public static ATMFilterPresenterFactory create(
      Provider<AtmListInteractor> interactorProvider, Provider<ATMFilterModel> modelProvider,
      Provider<LocalDataProvider> repositoryProvider,
      Provider<RuntimeDataProvider> routerProvider) {
    return new ATMFilterPresenterFactory(interactorProvider, modelProvider, repositoryProvider, routerProvider);
  }

  /**
   * Constructs the presenter alone and skips the RuntimeMembersInjector step that get performs.
   */
  public static AtmFilterPresenter newInstance(AtmListInteractor interactor, ATMFilterModel model,
      LocalDataProvider repository) {
    return new AtmFilterPresenter(interactor, model, repository);
  }
}
