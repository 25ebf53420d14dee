/*
 * Produces a Bundle for the transfer screen. get() takes the TransferActivity from its provider
 * and returns what the TransferArgumentsReader module's getIntentExtras yields for it, and null is
 * rejected.
 */
package ge.lb.mobilebank.presentation.main.transfer;

import android.os.Bundle;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferActivityBundleFactory implements Factory<Bundle> {
  private final TransferArgumentsReader module;

  private final Provider<TransferActivity> activityProvider;

  public TransferActivityBundleFactory(TransferArgumentsReader module,
      Provider<TransferActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    // The activity is fetched on each call, so every get() reads the extras of whichever activity
    // the provider returns at that moment.
    return provideBundle(module, activityProvider.get());
  }

  public static TransferActivityBundleFactory create(TransferArgumentsReader module,
      Provider<TransferActivity> activityProvider) {
    return new TransferActivityBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(TransferArgumentsReader instance,
      TransferActivity activity) {
    // getIntentExtras' result goes through Preconditions.checkNotNullFromProvides before it is handed to the reading factories.
    return Preconditions.checkNotNullFromProvides(instance.getIntentExtras(activity));
  }
}
