/*
 * Puts a dispatching Android injector onto a ConfirmDepositTransferActivity by writing its
 * fragmentInjector field through a static method. The instance method injectMembers cannot be
 * used.
 */
package ge.lb.mobilebank.presentation.main.deposit_transfer.confirm;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class ConfirmDepositTransferActivityMembersInjector
  implements MembersInjector<ConfirmDepositTransferActivity>
{
  @Override
  public void injectMembers(ConfirmDepositTransferActivity instance) {
    // Only the static inject method is in use.
    throw new UnsupportedOperationException();
  }

  public static void injectAndroidInjector(ConfirmDepositTransferActivity paramConfirmDepositTransferActivity, DispatchingAndroidInjector<Object> paramDispatchingAndroidInjector)
  {
    // The value is stored exactly as given. There is no null check, so passing null leaves the
    // activity with a null injector.
    paramConfirmDepositTransferActivity.fragmentInjector = paramDispatchingAndroidInjector;
  }
}
