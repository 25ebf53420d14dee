/*
 * Supplies the extras Bundle of a CheckRSActivity by passing the activity taken from its provider
 * to ConfigExtractor.readExtras. A null result fails at once, so anything built from this Bundle,
 * such as the config model in RsConfigFactory, starts from a real value.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.consent;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RsBundleFactory implements Factory<Bundle> {
  private final ConfigExtractor module;

  private final Provider<CheckRSActivity> activityProvider;

  public RsBundleFactory(ConfigExtractor module, Provider<CheckRSActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    // The provider is queried on every call and nothing is cached here, so repeated calls read the
    // extras again.
    return provideBundle(module, activityProvider.get());
  }

  public static RsBundleFactory create(ConfigExtractor module,
      Provider<CheckRSActivity> activityProvider) {
    return new RsBundleFactory(module, activityProvider);
  }

  public static Bundle provideBundle(ConfigExtractor instance, CheckRSActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException when readExtras returns null, so no
    // null Bundle is handed out.
    return Preconditions.checkNotNullFromProvides(instance.readExtras(activity));
  }
}
