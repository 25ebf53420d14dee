/*
 * Supplies the Bundle for the contact-person screen of the consumer-loan flow. Each get() fetches
 * the activity from activityProvider and passes it to ContactPersonArgs.getExtras.
 * ContactPersonLoanRequestFactory takes a Provider<Bundle>, the input type this factory produces.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.contact_person;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactPersonBundleFactory implements Factory<Bundle> {
  private final ContactPersonArgs module;

  private final Provider<ContactPersonActivity> activityProvider;

  public ContactPersonBundleFactory(ContactPersonArgs module,
      Provider<ContactPersonActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    // The activity is resolved again on every call.
    return provideBundle(module, activityProvider.get());
  }

  public static ContactPersonBundleFactory create(ContactPersonArgs module,
      Provider<ContactPersonActivity> activityProvider) {
    return new ContactPersonBundleFactory(module, activityProvider);
  }

  /**
   * A null from getExtras becomes a NullPointerException, so the loan request factory always
   * receives a Bundle.
   */
  public static Bundle provideBundle(ContactPersonArgs module, ContactPersonActivity activity) {
    // rejects a null result from the module
    return Preconditions.checkNotNullFromProvides(module.getExtras(activity));
  }
}
