/*
 * Supplies the extras of RSSMSActivity as a Bundle via RsSmsArgumentsReader.extractExtras. get
 * pulls the activity from its provider and hands it to provideBundle; the resulting Bundle has the
 * type that the agreement and config factories in this package read from.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.rs_sms;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RsSmsActivityBundleFactory implements Factory<Bundle> {
  private final RsSmsArgumentsReader component;

  private final Provider<RSSMSActivity> provider;

  public RsSmsActivityBundleFactory(RsSmsArgumentsReader component,
      Provider<RSSMSActivity> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static RsSmsActivityBundleFactory create(RsSmsArgumentsReader component,
      Provider<RSSMSActivity> provider) {
    return new RsSmsActivityBundleFactory(component, provider);
  }

  public static Bundle provideBundle(RsSmsArgumentsReader instance, RSSMSActivity activity) {
    // A null Bundle ends in NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.extractExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(component, provider.get());
  }
}
