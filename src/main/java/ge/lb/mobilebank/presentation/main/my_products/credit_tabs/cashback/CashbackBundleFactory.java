/*
 * Dagger factory that supplies the Bundle of extras for the cashback screen. It asks CashbackArgs
 * to extract that Bundle from a CashbackActivity. The activity is taken from its provider on each
 * get call, and a null result is rejected.
 */
package ge.lb.mobilebank.presentation.main.my_products.credit_tabs.cashback;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CashbackBundleFactory implements Factory<Bundle> {
  private final CashbackArgs args;

  private final javax.inject.Provider<CashbackActivity> activityProvider;

  public CashbackBundleFactory(CashbackArgs args,
      javax.inject.Provider<CashbackActivity> activityProvider) {
    this.args = args;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return proxyProvideBundle(args, activityProvider.get());
  }

  public static CashbackBundleFactory create(CashbackArgs args,
      javax.inject.Provider<CashbackActivity> activityProvider) {
    return new CashbackBundleFactory(args, activityProvider);
  }

  /**
   * Throws NullPointerException when provideExtras returns null, so anything that depends on this
   * Bundle never receives null.
   */
  public static Bundle proxyProvideBundle(CashbackArgs instance, CashbackActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideExtras(activity));
  }
}
