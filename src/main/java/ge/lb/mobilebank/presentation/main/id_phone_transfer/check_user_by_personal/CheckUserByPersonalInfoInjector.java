/*
 * Fills the fragmentInjector field of an ActivityCheckUserByPersonalInfo with a
 * DispatchingAndroidInjector taken from its provider. injectMembers fetches the value and
 * delegates to the static injectAndroidInjector, which does the assignment.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CheckUserByPersonalInfoInjector
    implements MembersInjector<ActivityCheckUserByPersonalInfo> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public CheckUserByPersonalInfoInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  @Override
  public void injectMembers(ActivityCheckUserByPersonalInfo instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(
      ActivityCheckUserByPersonalInfo instance, DispatchingAndroidInjector<Object> androidInjector) {
    // This is a direct field write, so each injection replaces any earlier value.
    instance.fragmentInjector = androidInjector;
  }
}
