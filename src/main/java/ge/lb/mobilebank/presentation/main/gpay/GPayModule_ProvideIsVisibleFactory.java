/*
 * Provides a Boolean that GPayIntentReader.readGpaySupported reads from the current GPayActivity.
 * get() boxes the primitive from provideIsVisible. GPayPresenter_Factory accepts such a provider
 * as isVisibleProvider and unboxes the value again before construction.
 */
package ge.lb.mobilebank.presentation.main.gpay;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GPayModule_ProvideIsVisibleFactory implements Factory<Boolean> {
  private final GPayIntentReader module;

  private final Provider<GPayActivity> activityProvider;

  public GPayModule_ProvideIsVisibleFactory(GPayIntentReader module,
      Provider<GPayActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static GPayModule_ProvideIsVisibleFactory create(GPayIntentReader module,
      Provider<GPayActivity> activityProvider) {
    return new GPayModule_ProvideIsVisibleFactory(module, activityProvider);
  }

  /**
   * The activity argument is fetched fresh by get() on every call.
   */
  public static boolean provideIsVisible(GPayIntentReader instance, GPayActivity activity) {
    return instance.readGpaySupported(activity);
  }

  @Override
  public Boolean get() {
    return provideIsVisible(module, activityProvider.get());
  }
}
