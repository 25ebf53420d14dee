/*
 * Sets the fragmentInjector field of an IDPhoneTransferTDetailsActivity to a
 * DispatchingAndroidInjector through a static method, while calling injectMembers on an instance
 * throws.
 */
package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class IDPhoneTransferDetailsActivityMembersInjector implements MembersInjector<IDPhoneTransferTDetailsActivity> {
  @Override
  public void injectMembers(IDPhoneTransferTDetailsActivity instance) {
    // Only the static inject method is in use.
    throw new UnsupportedOperationException();
  }

  /**
   * A direct field write that must happen before the activity reads fragmentInjector.
   */
  public static void injectAndroidInjector(IDPhoneTransferTDetailsActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.fragmentInjector = androidInjector;
  }
}
