/*
 * Supplies the Bundle for the contact-person screen, the type that the flag, label, text and
 * register-request factories in this package take. get pulls a NewCardContactPersonActivity from
 * its provider, and provideActivityBundle returns the ContactPersonArguments module's getExtras
 * result for it.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.contactperson;

import android.os.Bundle;

import javax.inject.Provider;

public final class ContactPersonActivityBundleFactory implements dagger.internal.Factory<Bundle> {
  private final ContactPersonArguments module;

  private final Provider<NewCardContactPersonActivity> activityProvider;

  public ContactPersonActivityBundleFactory(ContactPersonArguments module,
      Provider<NewCardContactPersonActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ContactPersonActivityBundleFactory create(ContactPersonArguments module,
      Provider<NewCardContactPersonActivity> activityProvider) {
    return new ContactPersonActivityBundleFactory(module, activityProvider);
  }

  /**
   * Because Dagger's checkNotNullFromProvides is used, a null from getExtras surfaces as a
   * NullPointerException here, before any dependent reader sees it.
   */
  public static Bundle provideActivityBundle(ContactPersonArguments instance,
      NewCardContactPersonActivity activity) {
    // The extras are routed through dagger.internal.Preconditions.checkNotNullFromProvides before being handed to the dependent factories.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideActivityBundle(module, activityProvider.get());
  }
}
