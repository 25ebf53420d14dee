/*
 * Supplies the Bundle for the ATM filter screen by handing the ATMsFilterActivity from
 * activityProvider to ATMFilterModule.provideBundle. The activity is fetched again on each get,
 * and the module's result is returned without a null check.
 */
package ge.lb.mobilebank.presentation.atm.filter;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ATMsFilterBundleFactory implements Factory<Bundle> {
  private final ATMFilterModule component;

  private final Provider<ATMsFilterActivity> activityProvider;

  public ATMsFilterBundleFactory(ATMFilterModule component,
      Provider<ATMsFilterActivity> activityProvider) {
    this.component = component;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(component, activityProvider.get());
  }

  public static ATMsFilterBundleFactory create(ATMFilterModule component,
      Provider<ATMsFilterActivity> activityProvider) {
    return new ATMsFilterBundleFactory(component, activityProvider);
  }

  /**
   * A static helper that calls the module directly; get delegates to it.
   */
  public static Bundle provideBundle(ATMFilterModule instance, ATMsFilterActivity activity) {
    return instance.provideBundle(activity);
  }
}
