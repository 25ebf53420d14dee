/*
 * Supplies the argument Bundle of an AddUtilityTemplateFragment: get() takes the fragment from
 * argsProvider and passes it, with the ProviderArgs instance, to provideBundle, which lets
 * fragmentArguments read the arguments. Nothing is cached, so every get() call asks for the
 * fragment and reads its arguments again.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.create.add;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BundleProviderFactory implements Factory<Bundle> {
  private final ProviderArgs factory;

  private final Provider<AddUtilityTemplateFragment> argsProvider;

  public BundleProviderFactory(ProviderArgs factory,
      Provider<AddUtilityTemplateFragment> argsProvider) {
    this.factory = factory;
    this.argsProvider = argsProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(factory, argsProvider.get());
  }

  public static BundleProviderFactory create(ProviderArgs factory,
      Provider<AddUtilityTemplateFragment> argsProvider) {
    return new BundleProviderFactory(factory, argsProvider);
  }

  /**
   * Static so a caller that already holds the fragment can read the Bundle without a Provider; a
   * null from fragmentArguments ends in a NullPointerException here instead of reaching later
   * factories.
   */
  public static Bundle provideBundle(ProviderArgs instance,
      AddUtilityTemplateFragment fragment) {
    // The value read by fragmentArguments passes through Preconditions.checkNotNullFromProvides before being returned; the Bundle
    // it yields feeds ProviderModelFactory.
    return Preconditions.checkNotNullFromProvides(instance.fragmentArguments(fragment));
  }
}
