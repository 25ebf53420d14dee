/*
 * Fills the fragmentInjector field of ConfirmDebitCardRegistrationActivity with a
 * DispatchingAndroidInjector, taken from a provider on each injectMembers call.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.confirm;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ConfirmActivityInjector implements MembersInjector<ConfirmDebitCardRegistrationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatcherProvider;

  public ConfirmActivityInjector(Provider<DispatchingAndroidInjector<Object>> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public void injectMembers(ConfirmDebitCardRegistrationActivity instance) {
    injectDispatcher(instance, dispatcherProvider.get());
  }

  /**
   * Assigns the field directly, so fragmentInjector stays unset until injectMembers or this method
   * runs on the instance.
   */
  public static void injectDispatcher(ConfirmDebitCardRegistrationActivity instance,
      DispatchingAndroidInjector<Object> dispatcher) {
    instance.fragmentInjector = dispatcher;
  }
}
