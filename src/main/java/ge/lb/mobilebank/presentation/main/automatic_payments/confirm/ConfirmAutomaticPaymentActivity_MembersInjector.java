/*
 * Assigns a DispatchingAndroidInjector to a ConfirmAutomaticPaymentActivity's fragmentInjector
 * field through the static helper. injectMembers throws instead, so the field is filled only when
 * that helper is called.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.confirm;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class ConfirmAutomaticPaymentActivity_MembersInjector implements MembersInjector<ConfirmAutomaticPaymentActivity> {
  @Override
  public void injectMembers(ConfirmAutomaticPaymentActivity instance) {
    // Only the static inject method is in use.
    throw new UnsupportedOperationException();
  }

  public static void injectDispatchingAndroidInjector(ConfirmAutomaticPaymentActivity instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
