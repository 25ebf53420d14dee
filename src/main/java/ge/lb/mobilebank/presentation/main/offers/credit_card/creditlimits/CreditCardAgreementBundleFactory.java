/*
 * Turns a Bundle into a CreditCardRegistrationRsAgreementModel for injection. get pulls the Bundle
 * from the provider and hands it, with the stored ActivityArgs, to the static
 * provideAgreementModel, which delegates to getAgreementModel. Nothing is cached, so each get call
 * repeats the lookup.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.creditlimits;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel;

import javax.inject.Provider;

public final class CreditCardAgreementBundleFactory implements
    Factory<CreditCardRegistrationRsAgreementModel> {
  private final ActivityArgs component;

  private final Provider<Bundle> provider;

  public CreditCardAgreementBundleFactory(ActivityArgs component, Provider<Bundle> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static CreditCardAgreementBundleFactory create(ActivityArgs component,
      Provider<Bundle> provider) {
    return new CreditCardAgreementBundleFactory(component, provider);
  }

  public static CreditCardRegistrationRsAgreementModel provideAgreementModel(ActivityArgs instance,
      Bundle params) {
    // checkNotNullFromProvides throws NullPointerException if getAgreementModel returns null, so
    // consumers never receive a null agreement model.
    return Preconditions.checkNotNullFromProvides(instance.getAgreementModel(params));
  }

  @Override
  public CreditCardRegistrationRsAgreementModel get() {
    return provideAgreementModel(component, provider.get());
  }
}
