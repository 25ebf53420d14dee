/*
 * Builds a PriteRixInfoPresenter from a products use case and a LocalDataProvider. Each get call
 * fetches both from their providers and constructs a new presenter.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card.info;

import dagger.internal.Factory;

import app.data.local.LocalDataProvider;

import app.priterix.usecase.PriteRixProductsUseCase;

import javax.inject.Provider;

public final class PriteRixInfoPresenterFactory implements Factory<PriteRixInfoPresenter> {
  private final Provider<PriteRixProductsUseCase> productsInteractorProvider;

  /**
   * Holds the LocalDataProvider source, whose value goes to the presenter as the second
   * constructor argument, after the products use case.
   */
  private final Provider<LocalDataProvider> sharedPreferencesProvider;

  public PriteRixInfoPresenterFactory(
      Provider<PriteRixProductsUseCase> productsInteractorProvider,
      Provider<LocalDataProvider> sharedPreferencesProvider) {
    this.productsInteractorProvider = productsInteractorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PriteRixInfoPresenter get() {
    return create(
        productsInteractorProvider.get(),
        sharedPreferencesProvider.get());
  }

  public static PriteRixInfoPresenter create(PriteRixProductsUseCase productsInteractor,
      LocalDataProvider sharedPreferences) {
    // Argument order must match the presenter constructor, which takes the use case first and the
    // local data second.
    return new PriteRixInfoPresenter(
        productsInteractor,
        sharedPreferences);
  }
}
