/*
 * Reads the refinance flag that the contact-person presenter takes. get fetches the Bundle from
 * its provider, and provideFlag returns the ContactPersonArguments module's isRefinance answer for
 * it.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.contactperson;

import android.os.Bundle;

import javax.inject.Provider;

public final class ContactPersonFlagFactory implements dagger.internal.Factory<Boolean> {
  private final ContactPersonArguments module;

  private final Provider<Bundle> bundleProvider;

  public ContactPersonFlagFactory(ContactPersonArguments module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ContactPersonFlagFactory create(ContactPersonArguments module,
      Provider<Bundle> bundleProvider) {
    return new ContactPersonFlagFactory(module, bundleProvider);
  }

  public static boolean provideFlag(ContactPersonArguments instance, Bundle bundle) {
    // Is returned without going through dagger.internal.Preconditions.checkNotNullFromProvides, unlike the String and model values.
    return instance.isRefinance(bundle);
  }

  /**
   * The primitive from provideFlag is autoboxed on return, so this Boolean is never null even
   * though the method skips the not-null check.
   */
  @Override
  public Boolean get() {
    return provideFlag(module, bundleProvider.get());
  }
}
