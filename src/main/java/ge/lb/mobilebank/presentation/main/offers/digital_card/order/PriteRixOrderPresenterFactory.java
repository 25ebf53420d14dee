/*
 * Builds a PriteRixOrderPresenter from three provided inputs: the selected product item, a
 * RuntimeDataProvider and a CardNumberUseCase. Each get call pulls all three providers in that
 * order and constructs a new presenter.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card.order;

import dagger.internal.Factory;

import app.priterix.usecase.CardNumberUseCase;

import app.runtime.RuntimeDataProvider;

import ge.lb.mobilebank.presentation.main.offers.digital_card.products.PriteRixProductsViewItem;

import javax.inject.Provider;

public final class PriteRixOrderPresenterFactory implements Factory<PriteRixOrderPresenter> {
  /**
   * Provides an item of the same type that PriteRixOrderProductsFactory reads out of a Bundle.
   */
  private final Provider<PriteRixProductsViewItem> productProvider;

  private final Provider<RuntimeDataProvider> dataProvider;

  private final Provider<CardNumberUseCase> designInteractorProvider;

  public PriteRixOrderPresenterFactory(Provider<PriteRixProductsViewItem> productProvider,
      Provider<RuntimeDataProvider> dataProvider, Provider<CardNumberUseCase> designInteractorProvider) {
    this.productProvider = productProvider;
    this.dataProvider = dataProvider;
    this.designInteractorProvider = designInteractorProvider;
  }

  @Override
  public PriteRixOrderPresenter get() {
    return create(
        productProvider.get(),
        dataProvider.get(),
        designInteractorProvider.get());
  }

  public static PriteRixOrderPresenter create(PriteRixProductsViewItem product,
      RuntimeDataProvider data, CardNumberUseCase designInteractor) {
    // Argument order must match the presenter constructor: product first, then runtime data, then
    // the card-number use case held under the designInteractor name.
    return new PriteRixOrderPresenter(product, data, designInteractor);
  }
}
