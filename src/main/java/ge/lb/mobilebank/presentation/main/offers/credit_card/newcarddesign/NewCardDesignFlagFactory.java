/*
 * Reads a boolean from a Bundle through ActivityArgs.isRefinance and offers it to Dagger as a
 * Boolean, fetching the Bundle from the provider on each get.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.newcarddesign;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewCardDesignFlagFactory implements Factory<Boolean> {
  private final ActivityArgs component;

  private final Provider<Bundle> provider;

  public NewCardDesignFlagFactory(ActivityArgs component, Provider<Bundle> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static NewCardDesignFlagFactory create(ActivityArgs component,
      Provider<Bundle> provider) {
    return new NewCardDesignFlagFactory(component, provider);
  }

  /**
   * Returns a primitive, so unlike the sibling factories there is no null check; get autoboxes the
   * value.
   */
  public static boolean provideFlag(ActivityArgs instance, Bundle params) {
    return instance.isRefinance(params);
  }

  @Override
  public Boolean get() {
    return provideFlag(component, provider.get());
  }
}
