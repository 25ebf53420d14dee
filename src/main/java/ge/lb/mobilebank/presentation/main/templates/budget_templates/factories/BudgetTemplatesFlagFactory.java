package ge.lb.mobilebank.presentation.main.templates.budget_templates.factories;

import android.os.Bundle;

import e.b.c_2;

import h.a.a;

/**
 * Provides the boolean flag read from the fragment's Bundle by TemplateArguments.isMyself.
 */
public final class BudgetTemplatesFlagFactory implements c_2<Boolean> {
  private final TemplateArguments factoryProvider;

  private final a<Bundle> bundleProvider;

  public BudgetTemplatesFlagFactory(TemplateArguments factoryProvider,
      a<Bundle> bundleProvider) {
    this.factoryProvider = factoryProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    // A new Bundle is fetched from the provider on each call, so the flag follows whatever that
    // provider returns.
    return provideInstance(factoryProvider, bundleProvider.get());
  }

  public static BudgetTemplatesFlagFactory create(TemplateArguments factoryProvider,
      a<Bundle> bundleProvider) {
    return new BudgetTemplatesFlagFactory(factoryProvider, bundleProvider);
  }

  /**
   * Returns a primitive, so the Boolean in get() is autoboxed from this result.
   */
  public static boolean provideInstance(TemplateArguments factory, Bundle bundle) {
    return factory.isMyself(bundle);
  }
}
