package ge.lb.mobilebank.presentation.main.templates.utility_templates.create.add;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the arguments Bundle of the given AddUtilityTemplateFragment, read through ProviderArgs
 * each time get() is called.
 */
public final class BundleProviderFactory implements c_2<Bundle> {
  private final ProviderArgs factory;

  private final a<AddUtilityTemplateFragment> argsProvider;

  public BundleProviderFactory(ProviderArgs factory,
      a<AddUtilityTemplateFragment> argsProvider) {
    this.factory = factory;
    this.argsProvider = argsProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(factory, argsProvider.get());
  }

  public static BundleProviderFactory create(ProviderArgs factory,
      a<AddUtilityTemplateFragment> argsProvider) {
    return new BundleProviderFactory(factory, argsProvider);
  }

  public static Bundle provideBundle(ProviderArgs instance,
      AddUtilityTemplateFragment fragment) {
    // The value read by fragmentArguments passes through e_2.e before being returned; the Bundle
    // it yields feeds ProviderModelFactory.
    return e_2.e(instance.fragmentArguments(fragment));
  }
}
