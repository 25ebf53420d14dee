/*
 * Sets the DispatchingAndroidInjector on a RegisterCreditCardActivity; injectMembers is not
 * supported, so the static injectAndroidInjector must be called directly.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.confirm;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class RegisterCreditCardActivityInjector implements MembersInjector<RegisterCreditCardActivity> {
  @Override
  public void injectMembers(RegisterCreditCardActivity instance) {
    // Only the static inject method is in use.
    throw new UnsupportedOperationException();
  }

  public static void injectAndroidInjector(RegisterCreditCardActivity activity,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Writes straight to the activity's fragmentInjector field, replacing any earlier value.
    activity.fragmentInjector = androidInjector;
  }
}
