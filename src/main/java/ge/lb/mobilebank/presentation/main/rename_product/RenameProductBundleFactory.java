/*
 * Supplies the extras Bundle of RenameProductActivity: get() takes the activity from
 * activityProvider and asks RenameProductArgs for its extras, rejecting null. As a Dagger Factory
 * it can serve as the Provider<Bundle> that RenameProductModelFactory reads the product from.
 */
package ge.lb.mobilebank.presentation.main.rename_product;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RenameProductBundleFactory implements Factory<Bundle> {
  private final RenameProductArgs module;

  private final Provider<RenameProductActivity> activityProvider;

  public RenameProductBundleFactory(RenameProductArgs module,
      Provider<RenameProductActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static RenameProductBundleFactory create(RenameProductArgs module,
      Provider<RenameProductActivity> activityProvider) {
    return new RenameProductBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(RenameProductArgs instance, RenameProductActivity activity) {
    // A null result throws a NullPointerException at injection time rather than reaching the
    // product lookup.
    return Preconditions.checkNotNullFromProvides(instance.getActivityExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }
}
