/*
 * Supplies the confirm screen's PriteRixConfirmViewModel by having the PriteRixConfirmArgs module
 * read it from a Bundle that another provider supplies. Nothing is cached here, so each get call
 * reads the model again from whatever Bundle the provider returns at that moment.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card.confirm;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriteRixConfirmInfoFactory implements Factory<PriteRixConfirmViewModel> {
  private final PriteRixConfirmArgs module;

  private final Provider<Bundle> bundleProvider;

  public PriteRixConfirmInfoFactory(PriteRixConfirmArgs module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static PriteRixConfirmInfoFactory create(PriteRixConfirmArgs module,
      Provider<Bundle> bundleProvider) {
    return new PriteRixConfirmInfoFactory(module, bundleProvider);
  }

  public static PriteRixConfirmViewModel provideInfo(PriteRixConfirmArgs module,
      Bundle bundle) {
    // The model is read from the Bundle through the module, and the result passes through
    // dagger.internal.Preconditions.checkNotNullFromProvides before it is handed out.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.readModel(bundle));
  }

  @Override
  public PriteRixConfirmViewModel get() {
    // The Bundle is fetched before provideInfo runs, so a failure inside the Bundle provider shows
    // up here, ahead of any model read.
    return provideInfo(module, bundleProvider.get());
  }
}
