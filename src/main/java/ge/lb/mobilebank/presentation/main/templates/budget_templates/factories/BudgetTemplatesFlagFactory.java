/*
 * Derives a boolean flag from the fragment argument Bundle by calling TemplateArguments.isMyself,
 * and provides it boxed as a Boolean.
 */
package ge.lb.mobilebank.presentation.main.templates.budget_templates.factories;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BudgetTemplatesFlagFactory implements Factory<Boolean> {
  private final TemplateArguments factoryProvider;

  private final Provider<Bundle> bundleProvider;

  public BudgetTemplatesFlagFactory(TemplateArguments factoryProvider,
      Provider<Bundle> bundleProvider) {
    this.factoryProvider = factoryProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    // The Bundle is fetched from its provider again on every get call.
    return provideInstance(factoryProvider, bundleProvider.get());
  }

  public static BudgetTemplatesFlagFactory create(TemplateArguments factoryProvider,
      Provider<Bundle> bundleProvider) {
    return new BudgetTemplatesFlagFactory(factoryProvider, bundleProvider);
  }

  /**
   * Returns a primitive boolean that get autoboxes, so the provided Boolean is never null.
   */
  public static boolean provideInstance(TemplateArguments factory, Bundle bundle) {
    return factory.isMyself(bundle);
  }
}
