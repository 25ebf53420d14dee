/*
 * Supplies the ProviderModel for top-up confirmation by reading it from a Bundle through
 * TopupConfirmArguments.getProvider. The Bundle is fetched from its provider on each get().
 */
package ge.lb.mobilebank.presentation.main.topup.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.billing.ProviderModel;

import javax.inject.Provider;

public final class TopupConfirmModule_ProvideProviderFactory implements Factory<ProviderModel> {
  private final TopupConfirmArguments module;

  private final Provider<Bundle> bundleProvider;

  public TopupConfirmModule_ProvideProviderFactory(TopupConfirmArguments module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static TopupConfirmModule_ProvideProviderFactory create(TopupConfirmArguments module,
      Provider<Bundle> bundleProvider) {
    return new TopupConfirmModule_ProvideProviderFactory(module, bundleProvider);
  }

  public static ProviderModel provideProvider(TopupConfirmArguments instance, Bundle dataBundle) {
    // Throws NullPointerException when getProvider returns null, so this factory never hands out a
    // null ProviderModel.
    return Preconditions.checkNotNullFromProvides(instance.getProvider(dataBundle));
  }

  @Override
  public ProviderModel get() {
    return provideProvider(module, bundleProvider.get());
  }
}
