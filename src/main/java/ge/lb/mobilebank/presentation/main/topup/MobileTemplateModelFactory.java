package ge.lb.mobilebank.presentation.main.topup;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel;

import h.a.a;

/**
 * Supplies the MobileTemplateModel carried in the top-up extras Bundle.
 */
public final class MobileTemplateModelFactory implements c_2<MobileTemplateModel> {
  private final TopupArgumentReader factory;

  private final a<Bundle> bundleProvider;

  public MobileTemplateModelFactory(TopupArgumentReader factory,
      a<Bundle> bundleProvider) {
    this.factory = factory;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public MobileTemplateModel get() {
    return provideTemplateModel(factory, bundleProvider.get());
  }

  public static MobileTemplateModelFactory create(TopupArgumentReader factory,
      a<Bundle> bundleProvider) {
    return new MobileTemplateModelFactory(factory, bundleProvider);
  }

  public static MobileTemplateModel provideTemplateModel(TopupArgumentReader instance,
      Bundle bundle) {
    // The template read by getMobileTemplate passes through e_2.e before reaching TopupPresenter.
    return e_2.e(instance.getMobileTemplate(bundle));
  }
}
