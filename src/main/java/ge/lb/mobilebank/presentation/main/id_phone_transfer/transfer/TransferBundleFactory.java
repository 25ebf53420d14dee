/*
 * Gives Dagger the Bundle of intent extras for IDPhoneTransferActivity. get() obtains the activity
 * from its provider and lets TransferArguments.getIntentExtras read the extras. The receiver and
 * sender factories in this package take a Provider<Bundle>, which is the type this factory
 * produces.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.transfer;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferBundleFactory implements Factory<Bundle> {
  private final TransferArguments module;

  private final Provider<IDPhoneTransferActivity> activityProvider;

  public TransferBundleFactory(TransferArguments module,
      Provider<IDPhoneTransferActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    // The activity is requested on every call, so the extras come from whichever activity instance
    // the provider returns.
    return provideBundle(module, activityProvider.get());
  }

  public static TransferBundleFactory create(TransferArguments module,
      Provider<IDPhoneTransferActivity> activityProvider) {
    return new TransferBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(TransferArguments instance, IDPhoneTransferActivity activity) {
    // Preconditions.checkNotNullFromProvides wraps the extras before they are returned; the activity must already carry its intent
    // when get() runs.
    return Preconditions.checkNotNullFromProvides(instance.getIntentExtras(activity));
  }
}
