/*
 * Supplies the CreditCardRegistrationRsAgreementModel for the SMS step by reading it from a Bundle
 * with RsSmsArgumentsReader.readAgreementModel. get obtains the Bundle from its provider each time
 * and delegates to the static provideAgreementModel, so repeated calls repeat the read rather than
 * reusing a value.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.rs_sms;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel;

import javax.inject.Provider;

public final class RsSmsAgreementBundleFactory implements Factory<CreditCardRegistrationRsAgreementModel> {
  private final RsSmsArgumentsReader component;

  private final Provider<Bundle> provider;

  public RsSmsAgreementBundleFactory(RsSmsArgumentsReader component, Provider<Bundle> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static RsSmsAgreementBundleFactory create(RsSmsArgumentsReader component,
      Provider<Bundle> provider) {
    return new RsSmsAgreementBundleFactory(component, provider);
  }

  public static CreditCardRegistrationRsAgreementModel provideAgreementModel(RsSmsArgumentsReader instance,
      Bundle params) {
    // Null results throw NullPointerException from checkNotNullFromProvides, so consumers never
    // see a null agreement.
    return Preconditions.checkNotNullFromProvides(instance.readAgreementModel(params));
  }

  @Override
  public CreditCardRegistrationRsAgreementModel get() {
    return provideAgreementModel(component, provider.get());
  }
}
