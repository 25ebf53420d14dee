/*
 * Writes dependencies straight into an App's fields through three static setters, each taking the
 * instance and one value. The interface's own injectMembers is not used and throws instead, so
 * each field stays unset until the caller runs its matching setter.
 */
package ge.lb.mobilebank.app;

import com.google.android.gms.tapandpay.TapAndPayClient;

import app.runtime.RuntimeDataProvider;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class AppMembersInjector implements MembersInjector<App> {
  @Override
  public void injectMembers(App instance) {
    // Only the static inject method is in use.
    throw new UnsupportedOperationException();
  }

  public static void injectDispatchingAndroidInjector(App instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.activityInjector = dispatchingAndroidInjector;
  }

  public static void injectSessionManager(App instance,
      RuntimeDataProvider runtimeDataProviderProvider) {
    instance.runtimeDataProvider = runtimeDataProviderProvider;
  }

  public static void injectAndroidInjector(App instance, TapAndPayClient tapAndPayProvider) {
    instance.tapAndPay = tapAndPayProvider;
  }
}
