/*
 * Provides a second String from the contact-person Bundle. get fetches the Bundle, and provideText
 * returns the ContactPersonArguments module's getCommissionValue result.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.contactperson;

import android.os.Bundle;

import javax.inject.Provider;

public final class ContactPersonTextFactory implements dagger.internal.Factory<String> {
  private final ContactPersonArguments module;

  private final Provider<Bundle> bundleProvider;

  public ContactPersonTextFactory(ContactPersonArguments module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ContactPersonTextFactory create(ContactPersonArguments module,
      Provider<Bundle> bundleProvider) {
    return new ContactPersonTextFactory(module, bundleProvider);
  }

  public static String provideText(ContactPersonArguments instance, Bundle bundle) {
    // The commission string goes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getCommissionValue(bundle));
  }

  /**
   * If getCommissionValue yields null, checkNotNullFromProvides throws a NullPointerException and
   * this get call fails.
   */
  @Override
  public String get() {
    return provideText(module, bundleProvider.get());
  }
}
