package ge.lb.mobilebank.presentation.main.offers.digital_card.confirm;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the Bundle for the digital card confirm screen by reading it from the activity that the
 * provider returns.
 */
public final class PriteRixConfirmBundleFactory implements Factory<Bundle> {
  private final PriteRixConfirmArgs module;

  private final Provider<PriteRixConfirmActivity> activityProvider;

  public PriteRixConfirmBundleFactory(
      PriteRixConfirmArgs module,
      Provider<PriteRixConfirmActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static PriteRixConfirmBundleFactory create(
      PriteRixConfirmArgs module,
      Provider<PriteRixConfirmActivity> activityProvider) {
    return new PriteRixConfirmBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(PriteRixConfirmArgs module,
      PriteRixConfirmActivity activity) {
    // The module's result passes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned, so the Bundle comes from
    // the module's extractExtras call on the activity rather than being built here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.extractExtras(activity));
  }

  @Override
  public Bundle get() {
    // The activity is fetched anew on every get(), so the Bundle reflects the activity current at
    // that call.
    return provideBundle(module, activityProvider.get());
  }
}
