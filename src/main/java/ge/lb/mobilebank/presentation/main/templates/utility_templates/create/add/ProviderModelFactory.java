package ge.lb.mobilebank.presentation.main.templates.utility_templates.create.add;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.data.models.business.billing.ProviderModel;

import h.a.a;

/**
 * Supplies the ProviderModel carried in the arguments Bundle, so a presenter depending on it sees
 * whatever provider the screen was opened with.
 */
public final class ProviderModelFactory implements c_2<ProviderModel> {
  private final ProviderArgs factory;

  private final a<Bundle> bundleProvider;

  public ProviderModelFactory(ProviderArgs factory, a<Bundle> bundleProvider) {
    this.factory = factory;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public ProviderModel get() {
    return provideProviderModel(factory, bundleProvider.get());
  }

  public static ProviderModelFactory create(ProviderArgs factory,
      a<Bundle> bundleProvider) {
    return new ProviderModelFactory(factory, bundleProvider);
  }

  public static ProviderModel provideProviderModel(ProviderArgs instance, Bundle bundle) {
    // The model read by providerFromBundle passes through e_2.e, unlike IdListFactory and
    // TagModelFactory which return their value directly.
    return e_2.e(instance.providerFromBundle(bundle));
  }
}
