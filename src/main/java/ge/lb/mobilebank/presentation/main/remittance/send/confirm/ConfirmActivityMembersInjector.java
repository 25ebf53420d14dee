/*
 * Injects the DispatchingAndroidInjector into the confirm activity by assigning its
 * fragmentInjector field directly, so that field must stay accessible from this package.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.confirm;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public abstract class ConfirmActivityMembersInjector implements MembersInjector<ConfirmSendRemittanceActivity> {
  public static void injectAndroidInjector(ConfirmSendRemittanceActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.fragmentInjector = androidInjector;
  }
}
