/*
 * Fills in ConfirmLoanActivity's fragmentInjector field with a DispatchingAndroidInjector.
 * injectMembers resolves the injector from its provider and delegates to the static setter.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ConfirmLoanMembersInjector implements MembersInjector<ConfirmLoanActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public ConfirmLoanMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  @Override
  public void injectMembers(ConfirmLoanActivity instance) {
    injectAndroidInjector(instance, fragmentInjectorProvider.get());
  }

  /**
   * This is a direct field write, so fragmentInjector must stay visible from this package. A
   * second call replaces the earlier injector.
   */
  public static void injectAndroidInjector(ConfirmLoanActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.fragmentInjector = androidInjector;
  }
}
