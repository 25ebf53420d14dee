/*
 * Derives a Boolean from a Bundle by calling IntentExtras.isFromTransactionAction; get() resolves
 * the Bundle anew each time and boxes the result.
 */
package ge.lb.mobilebank.presentation.main.templates.budget_template_details;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BudgetTemplateEditModeFactory implements Factory<Boolean> {
  private final IntentExtras extras;

  private final Provider<Bundle> bundleProvider;

  public BudgetTemplateEditModeFactory(IntentExtras extras, Provider<Bundle> bundleProvider) {
    this.extras = extras;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Boolean get() {
    return provideEditMode(extras, bundleProvider.get());
  }

  public static BudgetTemplateEditModeFactory create(IntentExtras extras,
      Provider<Bundle> bundleProvider) {
    return new BudgetTemplateEditModeFactory(extras, bundleProvider);
  }

  public static boolean provideEditMode(IntentExtras extras, Bundle bundle) {
    // The boolean comes entirely from isFromTransactionAction; this factory adds no default or
    // null handling of its own.
    return extras.isFromTransactionAction(bundle);
  }
}
