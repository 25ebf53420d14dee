/*
 * Provides the CreditCardRegistrationRsAgreementModel that the agreement presenter takes. get
 * fetches the Bundle from its provider, and provideAgreementModel has the AgreementArgsReader
 * module read the model out of it with readRegistrationModel. CreditCardAgreementModelFactory in
 * the credit-cards package yields the same model type through IntentArgsReader.getCreditCardModel.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.credit_info;

import android.os.Bundle;

import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel;

import javax.inject.Provider;

public final class CreditInfoAgreementModelFactory implements dagger.internal.Factory<CreditCardRegistrationRsAgreementModel> {
  private final AgreementArgsReader module;

  private final Provider<Bundle> bundleProvider;

  public CreditInfoAgreementModelFactory(AgreementArgsReader module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static CreditInfoAgreementModelFactory create(AgreementArgsReader module,
      Provider<Bundle> bundleProvider) {
    return new CreditInfoAgreementModelFactory(module, bundleProvider);
  }

  public static CreditCardRegistrationRsAgreementModel provideAgreementModel(AgreementArgsReader instance,
      Bundle bundle) {
    // The model read by readRegistrationModel passes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.readRegistrationModel(bundle));
  }

  @Override
  public CreditCardRegistrationRsAgreementModel get() {
    // A null model becomes a NullPointerException from Dagger's checkNotNullFromProvides during
    // this call.
    return provideAgreementModel(module, bundleProvider.get());
  }
}
