package ge.lb.mobilebank.presentation.authorization.login.two_factor;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoFactorBundleFactory implements Factory<Bundle> {
  private final TwoFactorArguments component;

  private final Provider<TwoFactorAuthActivity> activity;

  public TwoFactorBundleFactory(TwoFactorArguments component,
      Provider<TwoFactorAuthActivity> activity) {
    this.component = component;
    this.activity = activity;
  }

  @Override
  public Bundle get() {
    // Each get() rebuilds the bundle; nothing is cached here.
    return provideBundle(component, activity.get());
  }

  public static TwoFactorBundleFactory create(TwoFactorArguments component,
      Provider<TwoFactorAuthActivity> activity) {
    return new TwoFactorBundleFactory(component, activity);
  }

  public static Bundle provideBundle(TwoFactorArguments component, TwoFactorAuthActivity activity) {
    // The activity is fetched from its provider on every call, so the bundle is read from
    // whichever activity instance is current. The result passes through dagger.internal.Preconditions.checkNotNullFromProvides before being
    // returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.getIntentExtras(activity));
  }
}
