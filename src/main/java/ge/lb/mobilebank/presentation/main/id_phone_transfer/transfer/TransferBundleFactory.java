package ge.lb.mobilebank.presentation.main.id_phone_transfer.transfer;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the Bundle of intent extras for the transfer activity; the model and account factories
 * in this package read from this Bundle.
 */
public final class TransferBundleFactory implements c_2<Bundle> {
  private final TransferArguments module;

  private final a<IDPhoneTransferActivity> activityProvider;

  public TransferBundleFactory(TransferArguments module,
      a<IDPhoneTransferActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }

  public static TransferBundleFactory create(TransferArguments module,
      a<IDPhoneTransferActivity> activityProvider) {
    return new TransferBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(TransferArguments instance, IDPhoneTransferActivity activity) {
    // e_2.e wraps the extras before they are returned; the activity must already carry its intent
    // when get() runs.
    return e_2.e(instance.getIntentExtras(activity));
  }
}
