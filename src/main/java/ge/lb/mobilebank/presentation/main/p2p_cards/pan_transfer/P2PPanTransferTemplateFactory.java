/*
 * Supplies the pan template for the pan-transfer screen by handing the extras Bundle to
 * P2PPanTransferArgs.getPanTemplate.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.pan_transfer;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel;

import javax.inject.Provider;

public final class P2PPanTransferTemplateFactory implements Factory<P2PPanTemplateModel> {
  private final P2PPanTransferArgs module;

  private final Provider<Bundle> bundleProvider;

  public P2PPanTransferTemplateFactory(P2PPanTransferArgs module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  /**
   * A fresh Bundle is fetched on every call. The template is returned unchecked, so a null from
   * getPanTemplate passes through as null.
   */
  @Override
  public P2PPanTemplateModel get() {
    return provideTemplate(
        module, bundleProvider.get());
  }

  public static P2PPanTransferTemplateFactory create(P2PPanTransferArgs module,
      Provider<Bundle> bundleProvider) {
    return new P2PPanTransferTemplateFactory(module, bundleProvider);
  }

  public static P2PPanTemplateModel provideTemplate(P2PPanTransferArgs instance, Bundle bundle) {
    return instance.getPanTemplate(bundle);
  }
}
