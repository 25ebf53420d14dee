package ge.lb.mobilebank.presentation.main.offers.credit_card.contactperson;

import android.os.Bundle;

import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest;

import h.a.a;

/**
 * Supplies the registration request that the contact person presenter receives as its first
 * argument.
 */
public final class ContactPersonRegisterRequestFactory implements e.b.c_2<NewCreditCardRegisterRequest> {
  private final ContactPersonArguments module;

  private final a<Bundle> bundleProvider;

  public ContactPersonRegisterRequestFactory(ContactPersonArguments module,
      a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ContactPersonRegisterRequestFactory create(ContactPersonArguments module,
      a<Bundle> bundleProvider) {
    return new ContactPersonRegisterRequestFactory(module, bundleProvider);
  }

  public static NewCreditCardRegisterRequest provideRegisterRequest(ContactPersonArguments instance,
      Bundle bundle) {
    // The request read from the Bundle passes through e.b.e_2.e, so the reader's raw result is
    // never returned directly.
    return e.b.e_2.e(instance.getRegisterRequest(bundle));
  }

  @Override
  public NewCreditCardRegisterRequest get() {
    return provideRegisterRequest(module, bundleProvider.get());
  }
}
