/*
 * Sets the fragmentInjector field of an IDPhoneTemplateEditActivity to a
 * DispatchingAndroidInjector through a static method, while calling injectMembers on an instance
 * throws.
 */
package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.edit;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class IDPhoneTemplateEditActivityMembersInjector implements MembersInjector<IDPhoneTemplateEditActivity> {
  @Override
  public void injectMembers(IDPhoneTemplateEditActivity instance) {
    // Only the static inject method is in use.
    throw new UnsupportedOperationException();
  }

  /**
   * A direct field write that must run before the activity reads fragmentInjector.
   */
  public static void injectAndroidInjector(IDPhoneTemplateEditActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.fragmentInjector = androidInjector;
  }
}
