/*
 * Supplies the RemittanceProviderModel for the recipient screen: get() fetches the Bundle from
 * bundleProvider and provideProvider reads the remittance provider from it through RecipientArgs.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.recipient;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel;

import javax.inject.Provider;

public final class RecipientProviderFactory implements Factory<RemittanceProviderModel> {
  private final RecipientArgs module;

  private final Provider<Bundle> bundleProvider;

  public RecipientProviderFactory(RecipientArgs module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static RecipientProviderFactory create(RecipientArgs module,
      Provider<Bundle> bundleProvider) {
    return new RecipientProviderFactory(module, bundleProvider);
  }

  public static RemittanceProviderModel provideProvider(RecipientArgs instance, Bundle bundle) {
    // Returned unchecked, so a missing value in the Bundle reaches the injection site as null; the
    // Provider<Bundle> here is unrelated to the RemittanceProviderModel being produced.
    return instance.getRemittanceProvider(bundle);
  }

  @Override
  public RemittanceProviderModel get() {
    return provideProvider(module, bundleProvider.get());
  }
}
