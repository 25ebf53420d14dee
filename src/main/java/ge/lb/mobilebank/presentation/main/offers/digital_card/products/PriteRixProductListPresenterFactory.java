/*
 * Builds a PriteRixProductsPresenter from a list of product items and a CardNumberUseCase. Each
 * get call fetches both from their providers and constructs a new presenter.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card.products;

import dagger.internal.Factory;

import app.priterix.usecase.CardNumberUseCase;

import java.util.List;

import javax.inject.Provider;

public final class PriteRixProductListPresenterFactory implements Factory<PriteRixProductsPresenter> {
  /**
   * The list is handed to the presenter as it is; this factory neither copies nor checks it, so an
   * empty list reaches the presenter unchanged.
   */
  private final Provider<List<PriteRixProductsViewItem>> productsProvider;

  private final Provider<CardNumberUseCase> designInteractorProvider;

  public PriteRixProductListPresenterFactory(
      Provider<List<PriteRixProductsViewItem>> productsProvider,
      Provider<CardNumberUseCase> designInteractorProvider) {
    this.productsProvider = productsProvider;
    this.designInteractorProvider = designInteractorProvider;
  }

  @Override
  public PriteRixProductsPresenter get() {
    return create(
        productsProvider.get(),
        designInteractorProvider.get());
  }

  public static PriteRixProductsPresenter create(List<PriteRixProductsViewItem> products,
      CardNumberUseCase designInteractor) {
    return new PriteRixProductsPresenter(products, designInteractor);
  }
}
