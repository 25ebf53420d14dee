/*
 * Provides the NewCreditCardRegisterRequest that the contact-person presenter takes. get takes the
 * Bundle from its provider, and provideRegisterRequest has the ContactPersonArguments module read
 * the request from it with getRegisterRequest. The confirm package has a factory of the same shape
 * that reads its request through ConfirmArguments instead.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.contactperson;

import android.os.Bundle;

import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest;

import javax.inject.Provider;

public final class ContactPersonRegisterRequestFactory implements dagger.internal.Factory<NewCreditCardRegisterRequest> {
  private final ContactPersonArguments module;

  private final Provider<Bundle> bundleProvider;

  public ContactPersonRegisterRequestFactory(ContactPersonArguments module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ContactPersonRegisterRequestFactory create(ContactPersonArguments module,
      Provider<Bundle> bundleProvider) {
    return new ContactPersonRegisterRequestFactory(module, bundleProvider);
  }

  public static NewCreditCardRegisterRequest provideRegisterRequest(ContactPersonArguments instance,
      Bundle bundle) {
    // The request read from the Bundle passes through dagger.internal.Preconditions.checkNotNullFromProvides, so the reader's raw result is
    // never returned directly.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getRegisterRequest(bundle));
  }

  /**
   * Each call asks the provider for the Bundle again and reads the request anew; nothing is cached
   * in this factory.
   */
  @Override
  public NewCreditCardRegisterRequest get() {
    return provideRegisterRequest(module, bundleProvider.get());
  }
}
