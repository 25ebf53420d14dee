/*
 * Fills the fragmentInjector field of an IDPhoneTransferConfirm with a DispatchingAndroidInjector
 * from its provider. injectMembers fetches the injector, and the static injectFragmentInjector
 * assigns it.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.confirm_transfer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ConfirmMembersInjector implements MembersInjector<IDPhoneTransferConfirm> {
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  public ConfirmMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  @Override
  public void injectMembers(IDPhoneTransferConfirm instance) {
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectFragmentInjector(IDPhoneTransferConfirm instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    // This is a direct field write, so a second injection replaces the earlier injector.
    instance.fragmentInjector = fragmentInjector;
  }
}
