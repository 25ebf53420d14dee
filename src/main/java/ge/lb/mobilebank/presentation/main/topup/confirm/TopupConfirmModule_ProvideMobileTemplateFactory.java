/*
 * Supplies the MobileTemplateModel for top-up confirmation by passing a Bundle, taken fresh from
 * its provider, to TopupConfirmArguments.getMobileTemplate. It follows the same read-from-Bundle
 * pattern as the account, commission and provider factories in this package.
 */
package ge.lb.mobilebank.presentation.main.topup.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel;

import javax.inject.Provider;

public final class TopupConfirmModule_ProvideMobileTemplateFactory implements Factory<MobileTemplateModel> {
  private final TopupConfirmArguments module;

  private final Provider<Bundle> bundleProvider;

  public TopupConfirmModule_ProvideMobileTemplateFactory(TopupConfirmArguments module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static TopupConfirmModule_ProvideMobileTemplateFactory create(
      TopupConfirmArguments module, Provider<Bundle> bundleProvider) {
    return new TopupConfirmModule_ProvideMobileTemplateFactory(module, bundleProvider);
  }

  public static MobileTemplateModel provideMobileTemplate(TopupConfirmArguments instance,
      Bundle dataBundle) {
    // A null template makes checkNotNullFromProvides throw NullPointerException, so the presenter
    // is never built without one through this path.
    return Preconditions.checkNotNullFromProvides(instance.getMobileTemplate(dataBundle));
  }

  @Override
  public MobileTemplateModel get() {
    // Each get() repeats the Bundle lookup and the read, and no result is cached here.
    return provideMobileTemplate(module, bundleProvider.get());
  }
}
