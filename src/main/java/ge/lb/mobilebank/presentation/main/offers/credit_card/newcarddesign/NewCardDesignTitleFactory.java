/*
 * Provides a String read from a Bundle through ActivityArgs.getFixedCommission; get looks up the
 * Bundle from its provider on each call and passes it to provideTitle.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.newcarddesign;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewCardDesignTitleFactory implements Factory<String> {
  private final ActivityArgs component;

  private final Provider<Bundle> provider;

  public NewCardDesignTitleFactory(ActivityArgs component, Provider<Bundle> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static NewCardDesignTitleFactory create(ActivityArgs component,
      Provider<Bundle> provider) {
    return new NewCardDesignTitleFactory(component, provider);
  }

  public static String provideTitle(ActivityArgs instance, Bundle params) {
    // Returns the fixed-commission string unchanged, or throws NullPointerException when it is
    // null.
    return Preconditions.checkNotNullFromProvides(instance.getFixedCommission(params));
  }

  @Override
  public String get() {
    return provideTitle(component, provider.get());
  }
}
