/*
 * Fills the fragmentInjector field of a TopupConfirmActivity with a
 * DispatchingAndroidInjector<Object> taken from a provider. injectMembers does this for a given
 * activity, and the static setter does the same assignment for a caller that already holds an
 * injector.
 */
package ge.lb.mobilebank.presentation.main.topup.confirm;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TopupConfirmActivity_MembersInjector implements MembersInjector<TopupConfirmActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public TopupConfirmActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  @Override
  public void injectMembers(TopupConfirmActivity instance) {
    // Calls get() again for each activity, so each injection receives whatever instance the
    // provider's scope hands out at that moment.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(TopupConfirmActivity topupConfirmActivity,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // Writes the field directly, so fragmentInjector must stay visible to this package.
    topupConfirmActivity.fragmentInjector = dispatchingAndroidInjector;
  }
}
