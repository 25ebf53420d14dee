/*
 * Supplies the pan-transfer screen's extras Bundle by asking P2PPanTransferArgs.getExtras to read
 * them from the activity that the activity provider yields.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.pan_transfer;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class P2PPanTransferBundleFactory implements Factory<Bundle> {
  private final P2PPanTransferArgs module;

  private final Provider<P2PPanTransferActivity> activityProvider;

  public P2PPanTransferBundleFactory(P2PPanTransferArgs module,
      Provider<P2PPanTransferActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Each call fetches the activity again and re-reads its extras, because nothing is cached here.
   * The result is not null-checked, unlike the rename and select bundle factories, so a null from
   * getExtras is returned as it is.
   */
  @Override
  public Bundle get() {
    return provideBundle(
        module, activityProvider.get());
  }

  public static P2PPanTransferBundleFactory create(P2PPanTransferArgs module,
      Provider<P2PPanTransferActivity> activityProvider) {
    return new P2PPanTransferBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(P2PPanTransferArgs instance,
      P2PPanTransferActivity activity) {
    return instance.getExtras(activity);
  }
}
