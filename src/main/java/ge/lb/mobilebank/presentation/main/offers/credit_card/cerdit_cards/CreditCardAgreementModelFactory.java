package ge.lb.mobilebank.presentation.main.offers.credit_card.cerdit_cards;

import android.os.Bundle;

import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel;

import javax.inject.Provider;

/**
 * Reads the agreement model out of the screen's Bundle, which in turn comes from the activity
 * extras. The Bundle provider must therefore be bound for this screen.
 */
public final class CreditCardAgreementModelFactory implements dagger.internal.Factory<CreditCardRegistrationRsAgreementModel> {
  private final IntentArgsReader module;

  private final Provider<Bundle> bundleProvider;

  public CreditCardAgreementModelFactory(IntentArgsReader module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static CreditCardAgreementModelFactory create(IntentArgsReader module,
      Provider<Bundle> bundleProvider) {
    return new CreditCardAgreementModelFactory(module, bundleProvider);
  }

  public static CreditCardRegistrationRsAgreementModel provideAgreementModel(IntentArgsReader instance,
      Bundle bundle) {
    // The model read from the Bundle goes through dagger.internal.Preconditions.checkNotNullFromProvides, so what happens when the key is
    // absent is decided there and not by the reader alone.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getCreditCardModel(bundle));
  }

  @Override
  public CreditCardRegistrationRsAgreementModel get() {
    return provideAgreementModel(module, bundleProvider.get());
  }
}
