package ge.lb.mobilebank.presentation.main.offers.credit_card.credit_info;

import android.os.Bundle;

import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel;

import h.a.a;

/**
 * Provides the card config model read from the agreement screen's Bundle. The presenter takes it
 * as its second argument.
 */
public final class CreditInfoConfigModelFactory implements e.b.c_2<NewCreditCardConfigModel> {
  private final AgreementArgsReader module;

  private final a<Bundle> bundleProvider;

  public CreditInfoConfigModelFactory(AgreementArgsReader module, a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static CreditInfoConfigModelFactory create(AgreementArgsReader module,
      a<Bundle> bundleProvider) {
    return new CreditInfoConfigModelFactory(module, bundleProvider);
  }

  public static NewCreditCardConfigModel provideConfigModel(AgreementArgsReader instance,
      Bundle bundle) {
    // The config model goes through e.b.e_2.e before it reaches the presenter.
    return e.b.e_2.e(instance.readConfigModel(bundle));
  }

  @Override
  public NewCreditCardConfigModel get() {
    return provideConfigModel(module, bundleProvider.get());
  }
}
