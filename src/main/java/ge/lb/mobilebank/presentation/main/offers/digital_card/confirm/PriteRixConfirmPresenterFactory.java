/*
 * Builds a PriteRixConfirmPresenter from an order use case and the confirm view model, each pulled
 * from its own provider. Nothing is cached: each get call asks both providers again and constructs
 * a new presenter.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card.confirm;

import app.priterix.usecase.OrderPriteRixUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriteRixConfirmPresenterFactory implements Factory<PriteRixConfirmPresenter> {
  private final Provider<OrderPriteRixUseCase> orderInteractorProvider;

  private final Provider<PriteRixConfirmViewModel> infoModelProvider;

  public PriteRixConfirmPresenterFactory(
      Provider<OrderPriteRixUseCase> orderInteractorProvider,
      Provider<PriteRixConfirmViewModel> infoModelProvider) {
    this.orderInteractorProvider = orderInteractorProvider;
    this.infoModelProvider = infoModelProvider;
  }

  @Override
  public PriteRixConfirmPresenter get() {
    return create(
        orderInteractorProvider.get(),
        infoModelProvider.get());
  }

  /**
   * Used by get, and callable directly when both dependencies are already at hand; the arguments
   * go to the constructor without any null check.
   */
  public static PriteRixConfirmPresenter create(OrderPriteRixUseCase orderInteractor,
      PriteRixConfirmViewModel infoModel) {
    return new PriteRixConfirmPresenter(
        orderInteractor,
        infoModel);
  }
}
