/*
 * Builds an OfferPresenter around a LocalDataProvider. get() pulls the provider's current value
 * and hands it to the static managePresenter, which constructs the presenter.
 */
package ge.lb.mobilebank.presentation.main.gpay.injections;

import app.data.local.LocalDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GpayZFactory implements Factory<OfferPresenter> {
  private final Provider<LocalDataProvider> localDataProvider;

  public GpayZFactory(Provider<LocalDataProvider> localDataProvider) {
    this.localDataProvider = localDataProvider;
  }

  @Override
  public OfferPresenter get() {
    // Each call asks the provider again and returns a new presenter.
    return managePresenter(localDataProvider.get());
  }

  public static OfferPresenter managePresenter(LocalDataProvider localDataProvider) {
    return new OfferPresenter(localDataProvider);
  }
}
