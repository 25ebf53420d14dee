/*
 * Supplies the RemittanceTemplateModel for the recipient screen from the Bundle given by
 * bundleProvider, read through RecipientArgs.getTemplate.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.recipient;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel;

import javax.inject.Provider;

public final class RecipientTemplateFactory implements Factory<RemittanceTemplateModel> {
  private final RecipientArgs module;

  private final Provider<Bundle> bundleProvider;

  public RecipientTemplateFactory(RecipientArgs module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static RecipientTemplateFactory create(RecipientArgs module,
      Provider<Bundle> bundleProvider) {
    return new RecipientTemplateFactory(module, bundleProvider);
  }

  public static RemittanceTemplateModel provideTemplate(RecipientArgs instance, Bundle bundle) {
    // No null check: when the Bundle carries no template the null is handed on, and
    // RecipientPresenterFactory accepts it as its template argument without complaint.
    return instance.getTemplate(bundle);
  }

  @Override
  public RemittanceTemplateModel get() {
    return provideTemplate(module, bundleProvider.get());
  }
}
