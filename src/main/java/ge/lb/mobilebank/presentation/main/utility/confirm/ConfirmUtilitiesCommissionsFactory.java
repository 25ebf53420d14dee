/*
 * Supplies the UtilityCommissionsResponse held in a confirmation Bundle. It is obtained from the
 * ConfirmUtilitiesArgs module's commission method for the Bundle fetched on each get().
 */
package ge.lb.mobilebank.presentation.main.utility.confirm;

import android.os.Bundle;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.network.billing.UtilityCommissionsResponse;

import javax.inject.Provider;

public final class ConfirmUtilitiesCommissionsFactory implements Factory<UtilityCommissionsResponse> {
  private final ConfirmUtilitiesArgs module;

  private final Provider<Bundle> bundleProvider;

  public ConfirmUtilitiesCommissionsFactory(ConfirmUtilitiesArgs module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public UtilityCommissionsResponse get() {
    // A missing commission surfaces here as a NullPointerException, so a value returned by this
    // factory is never null.
    return provideCommissions(module, bundleProvider.get());
  }

  public static ConfirmUtilitiesCommissionsFactory create(ConfirmUtilitiesArgs module,
      Provider<Bundle> bundleProvider) {
    return new ConfirmUtilitiesCommissionsFactory(module, bundleProvider);
  }

  public static UtilityCommissionsResponse provideCommissions(ConfirmUtilitiesArgs instance,
      Bundle bundle) {
    // getCommission's result goes through Preconditions.checkNotNullFromProvides, unlike the flag and template-id values.
    return Preconditions.checkNotNullFromProvides(instance.commission(bundle));
  }
}
