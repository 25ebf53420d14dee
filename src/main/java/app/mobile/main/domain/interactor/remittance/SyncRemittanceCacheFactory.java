/*
 * Supplies SyncRemittanceCache instances to Dagger, building each one around a RemittanceApi
 * resolved from the injected provider at request time.
 */
package app.mobile.main.domain.interactor.remittance;

import app.remittance.usecase.SyncRemittanceCache;
import app.repository.RemittanceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncRemittanceCacheFactory implements Factory<SyncRemittanceCache> {
  private final Provider<RemittanceApi> provider;

  public SyncRemittanceCacheFactory(Provider<RemittanceApi> provider) {
    this.provider = provider;
  }

  public static SyncRemittanceCacheFactory create(Provider<RemittanceApi> provider) {
    return new SyncRemittanceCacheFactory(provider);
  }

  public static SyncRemittanceCache newInstance(RemittanceApi remittanceApi) {
    return new SyncRemittanceCache(remittanceApi);
  }

  @Override
  public SyncRemittanceCache get() {
    // Each call constructs a new SyncRemittanceCache and queries the provider again, so sharing of
    // the RemittanceApi depends on that binding's scope.
    return newInstance(provider.get());
  }
}
