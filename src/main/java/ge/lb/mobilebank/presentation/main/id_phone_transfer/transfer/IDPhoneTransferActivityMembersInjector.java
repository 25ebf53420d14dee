/*
 * Puts the fragment dispatching injector into IDPhoneTransferActivity by assigning the field
 * directly. Member injection through the instance method is not supported.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.transfer;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class IDPhoneTransferActivityMembersInjector implements MembersInjector<IDPhoneTransferActivity> {
  @Override
  public void injectMembers(IDPhoneTransferActivity instance) {
    // Only the static inject method is in use.
    throw new UnsupportedOperationException();
  }

  public static void injectDispatchingInjector(IDPhoneTransferActivity instance,
      DispatchingAndroidInjector<Object> fragmentInjector) {
    // A direct field write, so fragmentInjector must stay visible to this package for this to
    // compile.
    instance.fragmentInjector = fragmentInjector;
  }
}
