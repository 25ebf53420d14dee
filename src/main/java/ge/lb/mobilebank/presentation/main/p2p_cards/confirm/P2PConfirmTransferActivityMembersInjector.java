/*
 * Sets the DispatchingAndroidInjector used for fragments on a P2PConfirmTransferActivity by
 * assigning its fragmentInjector field directly.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.confirm;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class P2PConfirmTransferActivityMembersInjector implements MembersInjector<P2PConfirmTransferActivity> {
  @Override
  public void injectMembers(P2PConfirmTransferActivity instance) {
    // Only the static inject method is in use.
    throw new UnsupportedOperationException();
  }

  /**
   * Writes the field without any check, so a null injector is stored as is, and the field must
   * stay accessible from this package.
   */
  public static void injectMembers(P2PConfirmTransferActivity instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
