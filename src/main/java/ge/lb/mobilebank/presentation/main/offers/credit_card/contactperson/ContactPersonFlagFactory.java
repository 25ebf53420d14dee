package ge.lb.mobilebank.presentation.main.offers.credit_card.contactperson;

import android.os.Bundle;

import h.a.a;

/**
 * Provides the refinance flag for the contact person screen. It is read as a primitive and then
 * boxed for get().
 */
public final class ContactPersonFlagFactory implements e.b.c_2<Boolean> {
  private final ContactPersonArguments module;

  private final a<Bundle> bundleProvider;

  public ContactPersonFlagFactory(ContactPersonArguments module,
      a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ContactPersonFlagFactory create(ContactPersonArguments module,
      a<Bundle> bundleProvider) {
    return new ContactPersonFlagFactory(module, bundleProvider);
  }

  public static boolean provideFlag(ContactPersonArguments instance, Bundle bundle) {
    // Is returned without going through e.b.e_2.e, unlike the String and model values.
    return instance.isRefinance(bundle);
  }

  @Override
  public Boolean get() {
    return provideFlag(module, bundleProvider.get());
  }
}
