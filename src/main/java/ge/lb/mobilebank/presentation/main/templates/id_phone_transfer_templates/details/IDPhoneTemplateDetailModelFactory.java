package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details;

import android.os.Bundle;

import e.b.c_2;

import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTemplateDetailModel;

import h.a.a;

/**
 * Provides the template detail model read from the activity's extras Bundle.
 */
public final class IDPhoneTemplateDetailModelFactory implements c_2<IDPhoneTemplateDetailModel> {
  private final IntentExtrasReader factoryProvider;

  private final a<Bundle> bundleProvider;

  public IDPhoneTemplateDetailModelFactory(IntentExtrasReader factoryProvider,
      a<Bundle> bundleProvider) {
    this.factoryProvider = factoryProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public IDPhoneTemplateDetailModel get() {
    // Takes the Bundle from its provider on each call and passes it to
    // IntentExtrasReader.getTemplateDetails.
    return provideInstance(factoryProvider, bundleProvider.get());
  }

  public static IDPhoneTemplateDetailModelFactory create(IntentExtrasReader factoryProvider,
      a<Bundle> bundleProvider) {
    return new IDPhoneTemplateDetailModelFactory(factoryProvider, bundleProvider);
  }

  public static IDPhoneTemplateDetailModel provideInstance(IntentExtrasReader factory,
      Bundle bundle) {
    return factory.getTemplateDetails(bundle);
  }
}
