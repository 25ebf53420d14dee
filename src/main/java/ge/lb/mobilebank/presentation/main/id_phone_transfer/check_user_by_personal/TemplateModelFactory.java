/*
 * Supplies a TemplateModel read from a Bundle. get() takes the current Bundle from its provider,
 * and the static provide asks the BundleReader module's getTemplateModel for the value.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.TemplateModel;

import javax.inject.Provider;

public final class TemplateModelFactory implements Factory<TemplateModel> {
  private final BundleReader module;

  private final Provider<Bundle> bundleProvider;

  public TemplateModelFactory(BundleReader module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public TemplateModel get() {
    return provide(module, bundleProvider.get());
  }

  public static TemplateModelFactory create(BundleReader module,
      Provider<Bundle> bundleProvider) {
    return new TemplateModelFactory(module, bundleProvider);
  }

  public static TemplateModel provide(BundleReader instance, Bundle bundle) {
    // The result is returned without a null check, so a null from getTemplateModel passes through.
    return instance.getTemplateModel(bundle);
  }
}
