/*
 * Puts a dispatching Android injector onto a PinPassDummyActivity by writing its fragmentInjector
 * field through a static method. The instance method injectMembers cannot be used.
 */
package ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class PinPassDummyActivityMembersInjector
  implements MembersInjector<PinPassDummyActivity>
{
  @Override
  public void injectMembers(PinPassDummyActivity instance) {
    // Only the static inject method is in use.
    throw new UnsupportedOperationException();
  }

  public static void injectAndroidInjector(PinPassDummyActivity paramPinPassDummyActivity, DispatchingAndroidInjector<Object> paramDispatchingAndroidInjector)
  {
    // The value is stored exactly as given. There is no null check, so a null injector ends up in
    // the field.
    paramPinPassDummyActivity.fragmentInjector = paramDispatchingAndroidInjector;
  }
}
