/*
 * Extracts the NewCreditCardRegisterRequest for the new card design screen from a Bundle via
 * ActivityArgs.getRegisterRequest. get fetches the Bundle from its provider and routes it through
 * the static provideRequest on every call, with no caching between calls.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.newcarddesign;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest;

import javax.inject.Provider;

public final class NewCardDesignRequestFactory implements Factory<NewCreditCardRegisterRequest> {
  private final ActivityArgs component;

  private final Provider<Bundle> provider;

  public NewCardDesignRequestFactory(ActivityArgs component, Provider<Bundle> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static NewCardDesignRequestFactory create(ActivityArgs component,
      Provider<Bundle> provider) {
    return new NewCardDesignRequestFactory(component, provider);
  }

  public static NewCreditCardRegisterRequest provideRequest(ActivityArgs instance, Bundle params) {
    // checkNotNullFromProvides turns a null request into a NullPointerException, so consumers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.getRegisterRequest(params));
  }

  @Override
  public NewCreditCardRegisterRequest get() {
    return provideRequest(component, provider.get());
  }
}
