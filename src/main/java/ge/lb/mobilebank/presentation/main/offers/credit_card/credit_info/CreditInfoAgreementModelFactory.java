package ge.lb.mobilebank.presentation.main.offers.credit_card.credit_info;

import android.os.Bundle;

import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel;

import h.a.a;

/**
 * Provides the registration agreement model for the agreement screen. It shares its type with the
 * model in cerdit_cards, but is read by a different reader.
 */
public final class CreditInfoAgreementModelFactory implements e.b.c_2<CreditCardRegistrationRsAgreementModel> {
  private final AgreementArgsReader module;

  private final a<Bundle> bundleProvider;

  public CreditInfoAgreementModelFactory(AgreementArgsReader module,
      a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static CreditInfoAgreementModelFactory create(AgreementArgsReader module,
      a<Bundle> bundleProvider) {
    return new CreditInfoAgreementModelFactory(module, bundleProvider);
  }

  public static CreditCardRegistrationRsAgreementModel provideAgreementModel(AgreementArgsReader instance,
      Bundle bundle) {
    // The model read by readRegistrationModel passes through e.b.e_2.e before it is returned.
    return e.b.e_2.e(instance.readRegistrationModel(bundle));
  }

  @Override
  public CreditCardRegistrationRsAgreementModel get() {
    return provideAgreementModel(module, bundleProvider.get());
  }
}
