/*
 * Provides an IDPhoneTransferTModel that TemplateBundleHelper.getTemplateFromBundle takes from the
 * edit Bundle, with the Bundle resolved from its provider on each get.
 */
package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.edit;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel;

import javax.inject.Provider;

public final class EditTransferModelFactory implements Factory<IDPhoneTransferTModel> {
  /**
   * One helper instance serves every call, since it is held directly rather than as a Provider.
   */
  private final TemplateBundleHelper factoryProvider;

  private final Provider<Bundle> bundleProvider;

  public EditTransferModelFactory(TemplateBundleHelper factoryProvider,
      Provider<Bundle> bundleProvider) {
    this.factoryProvider = factoryProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public IDPhoneTransferTModel get() {
    return provideInstance(factoryProvider, bundleProvider.get());
  }

  public static EditTransferModelFactory create(TemplateBundleHelper factoryProvider,
      Provider<Bundle> bundleProvider) {
    return new EditTransferModelFactory(factoryProvider, bundleProvider);
  }

  /**
   * The result is returned without a null check, so a null model reaches dependents unchanged.
   */
  public static IDPhoneTransferTModel provideInstance(TemplateBundleHelper factory, Bundle bundle) {
    return factory.getTemplateFromBundle(bundle);
  }
}
