/*
 * Supplies the NewCreditCardConfigModel for the credit-limit screen by reading it out of a Bundle
 * through ActivityArgs.getConfigModel. get obtains the Bundle from the provider on every call and
 * forwards it to the static provideConfigModel, which can also be called directly with an
 * ActivityArgs and a Bundle.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.creditlimits;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel;

import javax.inject.Provider;

public final class CreditCardConfigBundleFactory implements Factory<NewCreditCardConfigModel> {
  private final ActivityArgs component;

  private final Provider<Bundle> provider;

  public CreditCardConfigBundleFactory(ActivityArgs component, Provider<Bundle> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static CreditCardConfigBundleFactory create(ActivityArgs component,
      Provider<Bundle> provider) {
    return new CreditCardConfigBundleFactory(component, provider);
  }

  public static NewCreditCardConfigModel provideConfigModel(ActivityArgs instance, Bundle params) {
    // A null config model raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.getConfigModel(params));
  }

  @Override
  public NewCreditCardConfigModel get() {
    return provideConfigModel(component, provider.get());
  }
}
