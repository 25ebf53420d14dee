/*
 * Supplies a Boolean taken from a Bundle by IntentExtras.isForMyself, fetching the Bundle through
 * its provider on every get().
 */
package ge.lb.mobilebank.presentation.main.templates.budget_template_details;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BudgetTemplateReadOnlyFactory implements Factory<Boolean> {
  private final IntentExtras extras;

  private final Provider<Bundle> bundleProvider;

  public BudgetTemplateReadOnlyFactory(IntentExtras extras, Provider<Bundle> bundleProvider) {
    this.extras = extras;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    return provideReadOnly(extras, bundleProvider.get());
  }

  public static BudgetTemplateReadOnlyFactory create(IntentExtras extras,
      Provider<Bundle> bundleProvider) {
    return new BudgetTemplateReadOnlyFactory(extras, bundleProvider);
  }

  public static boolean provideReadOnly(IntentExtras extras, Bundle bundle) {
    // The primitive result is autoboxed when get() returns it, so this binding never yields a null
    // Boolean.
    return extras.isForMyself(bundle);
  }
}
