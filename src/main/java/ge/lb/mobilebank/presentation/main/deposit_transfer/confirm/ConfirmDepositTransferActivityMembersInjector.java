package ge.lb.mobilebank.presentation.main.deposit_transfer.confirm;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

/**
 * Assigns the fragment injector that child fragments of the confirm activity use.
 */
public final class ConfirmDepositTransferActivityMembersInjector
  implements MembersInjector<ConfirmDepositTransferActivity>
{
  public static void injectAndroidInjector(ConfirmDepositTransferActivity paramConfirmDepositTransferActivity, DispatchingAndroidInjector<Object> paramDispatchingAndroidInjector)
  {
    paramConfirmDepositTransferActivity.fragmentInjector = paramDispatchingAndroidInjector;
  }
}
