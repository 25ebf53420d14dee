/*
 * Provides the Bundle that an IntentExtrasReader reads from an IDPhoneTransferTDetailsActivity,
 * and rejects null through Dagger's provision check. The reader is held as a single instance,
 * while the activity is fetched from its provider on each get.
 */
package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailsBundleFactory implements Factory<Bundle> {
  private final IntentExtrasReader factoryProvider;

  private final Provider<IDPhoneTransferTDetailsActivity> activityProvider;

  public DetailsBundleFactory(IntentExtrasReader factoryProvider,
      Provider<IDPhoneTransferTDetailsActivity> activityProvider) {
    this.factoryProvider = factoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(factoryProvider, activityProvider.get());
  }

  public static DetailsBundleFactory create(IntentExtrasReader factoryProvider,
      Provider<IDPhoneTransferTDetailsActivity> activityProvider) {
    return new DetailsBundleFactory(factoryProvider, activityProvider);
  }

  /**
   * A null result from getIntentExtras makes checkNotNullFromProvides throw NullPointerException
   * instead of returning, so this method never hands out a null Bundle.
   */
  public static Bundle provideInstance(IntentExtrasReader factory,
      IDPhoneTransferTDetailsActivity activity) {
    // The extras are passed through Preconditions.checkNotNullFromProvides before they are returned; other factories read their
    // values from this Bundle.
    return Preconditions.checkNotNullFromProvides(factory.getIntentExtras(activity));
  }
}
