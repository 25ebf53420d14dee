/*
 * Supplies the select-card screen's extras Bundle by asking P2PSelectCardArgs.extras to read them
 * from the activity that the activity provider yields.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.select;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class P2PSelectCardActivityBundleFactory implements Factory<Bundle> {
  private final P2PSelectCardArgs module;

  private final Provider<P2PSelectCardActivity> activityProvider;

  public P2PSelectCardActivityBundleFactory(P2PSelectCardArgs module,
      Provider<P2PSelectCardActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * Nothing is cached, so each call gets the activity again and re-reads its extras.
   */
  @Override
  public Bundle get() {
    return provideBundle(
        module, activityProvider.get());
  }

  public static P2PSelectCardActivityBundleFactory create(P2PSelectCardArgs module,
      Provider<P2PSelectCardActivity> activityProvider) {
    return new P2PSelectCardActivityBundleFactory(module, activityProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if extras returns null, so this Bundle
   * is non-null for every reader of it.
   */
  public static Bundle provideBundle(P2PSelectCardArgs instance,
      P2PSelectCardActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.extras(activity));
  }
}
