/*
 * Provides a Boolean that GPayIntentReader.readShowOffer reads from the current GPayActivity.
 * provideIsEnabled returns a primitive boolean, which get() boxes into Boolean.
 * GPayPresenter_Factory takes a Provider<Boolean> of this kind as isEnabledProvider and passes the
 * value on still boxed.
 */
package ge.lb.mobilebank.presentation.main.gpay;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GPayModule_ProvideIsEnabledFactory implements Factory<Boolean> {
  private final GPayIntentReader module;

  private final Provider<GPayActivity> activityProvider;

  public GPayModule_ProvideIsEnabledFactory(GPayIntentReader module,
      Provider<GPayActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static GPayModule_ProvideIsEnabledFactory create(GPayIntentReader module,
      Provider<GPayActivity> activityProvider) {
    return new GPayModule_ProvideIsEnabledFactory(module, activityProvider);
  }

  public static boolean provideIsEnabled(GPayIntentReader instance, GPayActivity activity) {
    return instance.readShowOffer(activity);
  }

  @Override
  public Boolean get() {
    return provideIsEnabled(module, activityProvider.get());
  }
}
