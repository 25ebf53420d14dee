/*
 * Supplies the launch extras of RSAgreementActivity as a Bundle by asking
 * ArgsExtractor.extractExtras for them. get takes the activity from its provider and calls the
 * static provideBundle, whose result is the type RsConfigModelFactory reads its config from.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.rs;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RsAgreementActivityBundleFactory implements Factory<Bundle> {
  private final ArgsExtractor component;

  private final Provider<RSAgreementActivity> provider;

  public RsAgreementActivityBundleFactory(ArgsExtractor component,
      Provider<RSAgreementActivity> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static RsAgreementActivityBundleFactory create(ArgsExtractor component,
      Provider<RSAgreementActivity> provider) {
    return new RsAgreementActivityBundleFactory(component, provider);
  }

  public static Bundle provideBundle(ArgsExtractor instance, RSAgreementActivity activity) {
    // A null from extractExtras throws NullPointerException rather than passing on a missing
    // Bundle.
    return Preconditions.checkNotNullFromProvides(instance.extractExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(component, provider.get());
  }
}
