/*
 * Supplies the rename screen's extras Bundle by letting ExtrasReader.getExtras read it from the
 * activity that the activity provider yields.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.rename;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class P2PCardRenameBundleFactory implements Factory<Bundle> {
  private final ExtrasReader module;

  private final Provider<P2PCardRenameActivity> activityProvider;

  public P2PCardRenameBundleFactory(ExtrasReader module,
      Provider<P2PCardRenameActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Each call fetches the activity again and re-reads its extras.
   */
  @Override
  public Bundle get() {
    return provideBundle(
        module, activityProvider.get());
  }

  public static P2PCardRenameBundleFactory create(ExtrasReader module,
      Provider<P2PCardRenameActivity> activityProvider) {
    return new P2PCardRenameBundleFactory(module, activityProvider);
  }

  /**
   * A null from getExtras becomes a NullPointerException here, so every consumer of this Bundle
   * receives a non-null one.
   */
  public static Bundle provideBundle(ExtrasReader instance, P2PCardRenameActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.getExtras(activity));
  }
}
