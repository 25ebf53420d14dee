package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.edit;

import android.os.Bundle;

import e.b.c_2;

import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel;

import h.a.a;

/**
 * Provides the template model decoded from the edit activity's extras Bundle.
 */
public final class EditTransferModelFactory implements c_2<IDPhoneTransferTModel> {
  private final TemplateBundleHelper factoryProvider;

  private final a<Bundle> bundleProvider;

  public EditTransferModelFactory(TemplateBundleHelper factoryProvider,
      a<Bundle> bundleProvider) {
    this.factoryProvider = factoryProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public IDPhoneTransferTModel get() {
    // The Bundle is taken from its provider on each call and passed to
    // TemplateBundleHelper.getTemplateFromBundle.
    return provideInstance(factoryProvider, bundleProvider.get());
  }

  public static EditTransferModelFactory create(TemplateBundleHelper factoryProvider,
      a<Bundle> bundleProvider) {
    return new EditTransferModelFactory(factoryProvider, bundleProvider);
  }

  public static IDPhoneTransferTModel provideInstance(TemplateBundleHelper factory, Bundle bundle) {
    return factory.getTemplateFromBundle(bundle);
  }
}
