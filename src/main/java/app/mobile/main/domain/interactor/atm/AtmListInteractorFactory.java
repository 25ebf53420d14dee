/*
 * Supplies AtmListInteractor instances to Dagger, wrapping an AtmApi that the stored provider
 * resolves only when an interactor is requested.
 */
package app.mobile.main.domain.interactor.atm;

import f.a.a.e.a.atm.AtmListInteractor;
import app.repository.AtmApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtmListInteractorFactory implements Factory<AtmListInteractor> {
  private final Provider<AtmApi> provider;

  public AtmListInteractorFactory(Provider<AtmApi> provider) {
    this.provider = provider;
  }

  public static AtmListInteractorFactory create(Provider<AtmApi> provider) {
    return new AtmListInteractorFactory(provider);
  }

  public static AtmListInteractor newInstance(AtmApi atmApi) {
    return new AtmListInteractor(atmApi);
  }

  @Override
  public AtmListInteractor get() {
    // Nothing is cached, so every get call builds a new interactor and asks the provider for the
    // AtmApi again.
    return newInstance(provider.get());
  }
}
