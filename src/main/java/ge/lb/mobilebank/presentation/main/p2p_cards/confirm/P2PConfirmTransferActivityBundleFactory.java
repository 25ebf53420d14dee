/*
 * Obtains the P2P confirmation extras Bundle: on each get() it resolves the current
 * P2PConfirmTransferActivity and asks P2PConfirmBundleReader.getActivityExtras for that activity's
 * extras. A null Bundle is turned into a NullPointerException by
 * Preconditions.checkNotNullFromProvides, so any consumer of this Bundle receives a non-null
 * value.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class P2PConfirmTransferActivityBundleFactory implements Factory<Bundle> {
  private final P2PConfirmBundleReader module;

  /**
   * Resolved on each get(), so the activity is fetched only when the Bundle is requested.
   */
  private final Provider<P2PConfirmTransferActivity> activityProvider;

  public P2PConfirmTransferActivityBundleFactory(P2PConfirmBundleReader module,
      Provider<P2PConfirmTransferActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static P2PConfirmTransferActivityBundleFactory create(
      P2PConfirmBundleReader module,
      Provider<P2PConfirmTransferActivity> activityProvider) {
    return new P2PConfirmTransferActivityBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(P2PConfirmBundleReader instance,
      P2PConfirmTransferActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.getActivityExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }
}
