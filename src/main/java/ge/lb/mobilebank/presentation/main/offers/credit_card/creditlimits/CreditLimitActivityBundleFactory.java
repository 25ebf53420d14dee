/*
 * Provides a Bundle, the same type the credit-limit config and agreement factories take as
 * Provider<Bundle>; since a Dagger Factory is itself a Provider, this factory fits that parameter.
 * get asks its provider for the activity and passes it, with ActivityArgs, to the static
 * provideBundle, so the extras are read again on every call.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.creditlimits;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the launch extras of CreditCardLimitActivity as a Bundle, read through
 * ActivityArgs.getExtras from the activity the provider yields.
 */
public final class CreditLimitActivityBundleFactory implements Factory<Bundle> {
  private final ActivityArgs component;

  private final Provider<CreditCardLimitActivity> provider;

  public CreditLimitActivityBundleFactory(ActivityArgs component,
      Provider<CreditCardLimitActivity> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static CreditLimitActivityBundleFactory create(ActivityArgs component,
      Provider<CreditCardLimitActivity> provider) {
    return new CreditLimitActivityBundleFactory(component, provider);
  }

  public static Bundle provideBundle(ActivityArgs instance, CreditCardLimitActivity activity) {
    // If getExtras returns null, checkNotNullFromProvides throws NullPointerException rather than
    // handing a null Bundle to the factories that read from it.
    return Preconditions.checkNotNullFromProvides(instance.getExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(component, provider.get());
  }
}
