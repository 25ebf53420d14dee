package ge.lb.mobilebank.presentation.main.gpay;

import com.google.android.gms.tapandpay.TapAndPayClient;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets fields on GPayActivity directly; fragmentInjector and tapAndPayClient must stay reachable
 * from this package.
 */
public final class GPayActivity_MembersInjector implements MembersInjector<GPayActivity> {
  @Override
  public void injectMembers(GPayActivity instance) {
    // Only the static inject method is in use.
    throw new UnsupportedOperationException();
  }

  public static void injectAndroidInjector(GPayActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.fragmentInjector = androidInjector;
  }

  /**
   * The injected TapAndPayClient instance is stored as tapAndPayClient; the parameter name does not describe
   * it.
   */
  public static void injectSettings(GPayActivity instance, TapAndPayClient settings) {
    instance.tapAndPayClient = settings;
  }
}
