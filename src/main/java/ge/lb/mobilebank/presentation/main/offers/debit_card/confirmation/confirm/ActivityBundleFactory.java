/*
 * Supplies the Bundle for ConfirmDebitCardRegistrationActivity. get() fetches the activity, and
 * provideArguments reads the Bundle through ConfirmArgs.Companion.getBundle.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityBundleFactory implements Factory<Bundle> {
  private final Provider<ConfirmDebitCardRegistrationActivity> activityProvider;

  public ActivityBundleFactory(Provider<ConfirmDebitCardRegistrationActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static ActivityBundleFactory create(
      Provider<ConfirmDebitCardRegistrationActivity> activityProvider) {
    return new ActivityBundleFactory(activityProvider);
  }

  public static Bundle provideArguments(ConfirmDebitCardRegistrationActivity activity) {
    // No module instance is held; the lookup goes through the static companion. A null Bundle
    // makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ConfirmArgs.Companion.getBundle(activity));
  }

  @Override
  public Bundle get() {
    return provideArguments(activityProvider.get());
  }
}
