/*
 * Supplies the TemplateModel by passing the Bundle from bundleProvider to module.getTemplate.
 */
package ge.lb.mobilebank.presentation.main.confirm_transfer;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.TemplateModel;

import javax.inject.Provider;

public final class ConfirmTransferTemplateFactory implements Factory<TemplateModel> {
  private final ConfirmTransferModule module;

  private final Provider<Bundle> bundleProvider;

  public ConfirmTransferTemplateFactory(ConfirmTransferModule module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public TemplateModel get() {
    return provideTemplate(module, bundleProvider.get());
  }

  public static ConfirmTransferTemplateFactory create(ConfirmTransferModule module,
      Provider<Bundle> bundleProvider) {
    return new ConfirmTransferTemplateFactory(module, bundleProvider);
  }

  /**
   * Unlike the sibling Bundle factories, this method makes no checkNotNullFromProvides call.
   * Whatever getTemplate returns, including null, goes straight to the consumer.
   */
  public static TemplateModel provideTemplate(ConfirmTransferModule module, Bundle bundle) {
    return module.getTemplate(bundle);
  }
}
