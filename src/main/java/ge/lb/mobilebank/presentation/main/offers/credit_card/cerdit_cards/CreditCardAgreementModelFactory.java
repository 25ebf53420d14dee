package ge.lb.mobilebank.presentation.main.offers.credit_card.cerdit_cards;

import android.os.Bundle;

import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel;

import h.a.a;

/**
 * Reads the agreement model out of the screen's Bundle, which in turn comes from the activity
 * extras. The Bundle provider must therefore be bound for this screen.
 */
public final class CreditCardAgreementModelFactory implements e.b.c_2<CreditCardRegistrationRsAgreementModel> {
  private final IntentArgsReader module;

  private final a<Bundle> bundleProvider;

  public CreditCardAgreementModelFactory(IntentArgsReader module,
      a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static CreditCardAgreementModelFactory create(IntentArgsReader module,
      a<Bundle> bundleProvider) {
    return new CreditCardAgreementModelFactory(module, bundleProvider);
  }

  public static CreditCardRegistrationRsAgreementModel provideAgreementModel(IntentArgsReader instance,
      Bundle bundle) {
    // The model read from the Bundle goes through e.b.e_2.e, so what happens when the key is
    // absent is decided there and not by the reader alone.
    return e.b.e_2.e(instance.getCreditCardModel(bundle));
  }

  @Override
  public CreditCardRegistrationRsAgreementModel get() {
    return provideAgreementModel(module, bundleProvider.get());
  }
}
