/*
 * Injects a DispatchingAndroidInjector into ConfirmTransferActivity through a static setter. The
 * instance-level injectMembers refuses the call.
 */
package ge.lb.mobilebank.presentation.main.confirm_transfer;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class ConfirmTransferMembersInjector implements MembersInjector<ConfirmTransferActivity> {
  @Override
  public void injectMembers(ConfirmTransferActivity instance) {
    // Only the static inject method is in use.
    throw new UnsupportedOperationException();
  }

  /**
   * Assigns the field directly, so fragmentInjector must stay accessible to code in this package.
   */
  public static void injectDispatchingAndroidInjector(ConfirmTransferActivity instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
