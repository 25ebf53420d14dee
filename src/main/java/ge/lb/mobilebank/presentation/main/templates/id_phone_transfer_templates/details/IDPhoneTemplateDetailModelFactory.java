/*
 * Provides an IDPhoneTemplateDetailModel that IntentExtrasReader.getTemplateDetails extracts from
 * the details Bundle, with the Bundle resolved from its provider on each get.
 */
package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTemplateDetailModel;

import javax.inject.Provider;

public final class IDPhoneTemplateDetailModelFactory implements Factory<IDPhoneTemplateDetailModel> {
  /**
   * Held directly rather than through a Provider, so every get uses this same reader instance.
   */
  private final IntentExtrasReader factoryProvider;

  private final Provider<Bundle> bundleProvider;

  public IDPhoneTemplateDetailModelFactory(IntentExtrasReader factoryProvider,
      Provider<Bundle> bundleProvider) {
    this.factoryProvider = factoryProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public IDPhoneTemplateDetailModel get() {
    return provideInstance(factoryProvider, bundleProvider.get());
  }

  public static IDPhoneTemplateDetailModelFactory create(IntentExtrasReader factoryProvider,
      Provider<Bundle> bundleProvider) {
    return new IDPhoneTemplateDetailModelFactory(factoryProvider, bundleProvider);
  }

  /**
   * Unlike in the Bundle factories, no null check wraps this call, so a null model is passed
   * through.
   */
  public static IDPhoneTemplateDetailModel provideInstance(IntentExtrasReader factory,
      Bundle bundle) {
    return factory.getTemplateDetails(bundle);
  }
}
