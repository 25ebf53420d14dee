/*
 * Supplies an ArrayList<Integer> derived from a Bundle: get() resolves the Bundle from
 * bundleProvider, passes it to CreateUtilityTemplateExtras.readDirectDebitProviders and returns
 * that list directly. Nothing is cached, so each get() repeats the read.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.create;

import android.os.Bundle;

import dagger.internal.Factory;

import java.util.ArrayList;

public final class CreateUtilityTemplateIntegerListFactory implements Factory<ArrayList<Integer>> {
  private final CreateUtilityTemplateExtras module;

  /**
   * The list depends only on the Bundle this provider returns, not on the activity directly.
   */
  private final javax.inject.Provider<Bundle> bundleProvider;

  public CreateUtilityTemplateIntegerListFactory(CreateUtilityTemplateExtras module,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public ArrayList<Integer> get() {
    return provideIndexes(module, bundleProvider.get());
  }

  public static CreateUtilityTemplateIntegerListFactory create(CreateUtilityTemplateExtras module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new CreateUtilityTemplateIntegerListFactory(module, bundleProvider);
  }

  public static ArrayList<Integer> provideIndexes(CreateUtilityTemplateExtras instance,
      Bundle bundle) {
    // Result is returned as-is without Preconditions.checkNotNullFromProvides, unlike the Bundle and string factories.
    return instance.readDirectDebitProviders(bundle);
  }
}
