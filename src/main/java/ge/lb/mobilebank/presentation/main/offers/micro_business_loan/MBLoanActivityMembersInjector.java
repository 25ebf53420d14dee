/*
 * Injects an MBLoanActivity by writing a DispatchingAndroidInjector, taken from its provider, into
 * the activity's fragmentInjector field. The field is assigned directly, so it has to be
 * accessible from this package. The static helper performs the same assignment when an injector is
 * already at hand.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MBLoanActivityMembersInjector implements MembersInjector<MBLoanActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public MBLoanActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  @Override
  public void injectMembers(MBLoanActivity instance) {
    injectDispatchingAndroidInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(MBLoanActivity instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
