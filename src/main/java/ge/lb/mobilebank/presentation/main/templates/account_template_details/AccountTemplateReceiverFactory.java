/*
 * Supplies a ReceiverAccountInfoModel read by TemplateDetailsArguments.getReceiverInfo from the
 * Bundle the provider returns, fetching the Bundle again on every get().
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.ReceiverAccountInfoModel;

/**
 * Factory for {@link ReceiverAccountInfoModel}.
 */
public final class AccountTemplateReceiverFactory implements Factory<ReceiverAccountInfoModel> {
  private final TemplateDetailsArguments module;

  private final Provider<Bundle> bundleProvider;

  public AccountTemplateReceiverFactory(TemplateDetailsArguments module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public ReceiverAccountInfoModel get() {
    return provideReceiver(module, bundleProvider.get());
  }

  public static AccountTemplateReceiverFactory create(TemplateDetailsArguments module,
      Provider<Bundle> bundleProvider) {
    return new AccountTemplateReceiverFactory(module, bundleProvider);
  }

  public static ReceiverAccountInfoModel provideReceiver(TemplateDetailsArguments module,
      Bundle bundle) {
    // No null check is applied, so when getReceiverInfo returns null, that null reaches whoever
    // requests a ReceiverAccountInfoModel.
    return module.getReceiverInfo(bundle);
  }
}
