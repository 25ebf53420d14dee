package ge.lb.mobilebank.presentation.main.templates.utility_templates.create;

import android.os.Bundle;

import e.b.c_2;

import java.util.ArrayList;

/**
 * Provides the integer list read from the extras Bundle.
 */
public final class CreateUtilityTemplateIntegerListFactory implements c_2<ArrayList<Integer>> {
  private final CreateUtilityTemplateExtras module;

  private final h.a.a<Bundle> bundleProvider;

  public CreateUtilityTemplateIntegerListFactory(CreateUtilityTemplateExtras module,
      h.a.a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public ArrayList<Integer> get() {
    return provideIndexes(module, bundleProvider.get());
  }

  public static CreateUtilityTemplateIntegerListFactory create(CreateUtilityTemplateExtras module,
      h.a.a<Bundle> bundleProvider) {
    return new CreateUtilityTemplateIntegerListFactory(module, bundleProvider);
  }

  public static ArrayList<Integer> provideIndexes(CreateUtilityTemplateExtras instance,
      Bundle bundle) {
    // Result is returned as-is without e_2.e, unlike the Bundle and string factories.
    return instance.readDirectDebitProviders(bundle);
  }
}
