/*
 * Provides a String read from the contact-person Bundle. get fetches the Bundle from its provider,
 * and provideLabel returns the ContactPersonArguments module's getProductId result.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.contactperson;

import android.os.Bundle;

import javax.inject.Provider;

public final class ContactPersonLabelFactory implements dagger.internal.Factory<String> {
  private final ContactPersonArguments module;

  private final Provider<Bundle> bundleProvider;

  public ContactPersonLabelFactory(ContactPersonArguments module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ContactPersonLabelFactory create(ContactPersonArguments module,
      Provider<Bundle> bundleProvider) {
    return new ContactPersonLabelFactory(module, bundleProvider);
  }

  /**
   * A null product id makes Dagger's checkNotNullFromProvides throw a NullPointerException, so an
   * absent id fails at injection time rather than inside the presenter.
   */
  public static String provideLabel(ContactPersonArguments instance, Bundle bundle) {
    // The product id goes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getProductId(bundle));
  }

  @Override
  public String get() {
    return provideLabel(module, bundleProvider.get());
  }
}
