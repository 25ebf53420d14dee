/*
 * Creates a DebitCardConfirmationPresenter from four dependencies, then sets its runtime provider
 * from a fifth. get() takes one value from each provider and passes the first four to
 * provideController in constructor order. It then injects the fifth into the new instance before
 * returning it. The static create builds the factory, and provideController builds a presenter
 * directly; provideController alone leaves out the member injection.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import f.a.a.e.a.debitcard.DebitCardRegistration;
import f.a.a.e.a.debitcard.GetCardImages;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardCallbacks;
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData;

import javax.inject.Provider;

/**
 * Builds a DebitCardConfirmationPresenter and then fills its runtime provider member, so both steps happen
 * on every get().
 */
public final class ConfirmationPresenterFactory implements Factory<DebitCardConfirmationPresenter> {
  /**
   * The four fields below feed the constructor arguments in this order: GetCardImages,
   * DebitCardRegistration, DebitCardCallbacks and DebitCardData. Go by these types, not by the
   * field names.
   */
  private final Provider<GetCardImages> repositoryProvider;

  private final Provider<DebitCardRegistration> serviceProvider;

  private final Provider<DebitCardCallbacks> routerProvider;

  private final Provider<DebitCardData> modelProvider;

  /**
   * Read only in get(), after construction, for member injection rather than as a constructor
   * argument.
   */
  private final Provider<RuntimeDataProvider> injectorProvider;

  public ConfirmationPresenterFactory(Provider<GetCardImages> repositoryProvider,
      Provider<DebitCardRegistration> serviceProvider,
      Provider<DebitCardCallbacks> routerProvider, Provider<DebitCardData> modelProvider,
      Provider<RuntimeDataProvider> injectorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
    this.routerProvider = routerProvider;
    this.modelProvider = modelProvider;
    this.injectorProvider = injectorProvider;
  }

  public static ConfirmationPresenterFactory create(Provider<GetCardImages> repositoryProvider,
      Provider<DebitCardRegistration> serviceProvider,
      Provider<DebitCardCallbacks> routerProvider, Provider<DebitCardData> modelProvider,
      Provider<RuntimeDataProvider> injectorProvider) {
    return new ConfirmationPresenterFactory(repositoryProvider, serviceProvider, routerProvider, modelProvider, injectorProvider);
  }

  public static DebitCardConfirmationPresenter provideController(GetCardImages repository,
      DebitCardRegistration service, DebitCardCallbacks router, DebitCardData model) {
    return new DebitCardConfirmationPresenter(repository, service, router, model);
  }

  @Override
  public DebitCardConfirmationPresenter get() {
    // Java evaluates these arguments left to right, so the four providers are queried in field
    // order on every call; nothing is reused between calls.
    DebitCardConfirmationPresenter instance = provideController(repositoryProvider.get(), serviceProvider.get(), routerProvider.get(), modelProvider.get());
    // Member injection runs after construction, so the constructor of DebitCardConfirmationPresenter
    // cannot rely on the runtime provider yet.
    RuntimeMembersInjector.injectRuntimeProvider(instance, injectorProvider.get());
    return instance;
  }
}
