/*
 * Provides a String taken from a Bundle by ActivityArgs.getProductId; get resolves the Bundle from
 * its provider and delegates to the static provideSubtitle.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.newcarddesign;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewCardDesignSubtitleFactory implements Factory<String> {
  private final ActivityArgs component;

  private final Provider<Bundle> provider;

  public NewCardDesignSubtitleFactory(ActivityArgs component, Provider<Bundle> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static NewCardDesignSubtitleFactory create(ActivityArgs component,
      Provider<Bundle> provider) {
    return new NewCardDesignSubtitleFactory(component, provider);
  }

  public static String provideSubtitle(ActivityArgs instance, Bundle params) {
    // The value is the product id read from the extras; a null id throws NullPointerException
    // instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.getProductId(params));
  }

  @Override
  public String get() {
    return provideSubtitle(component, provider.get());
  }
}
