/*
 * Supplies the P2PPanTemplateModel for the confirmation screen: each get() takes the current
 * Bundle from its provider and hands it to P2PConfirmBundleReader.getPanTemplate. No null check is
 * applied, so whatever the reader returns, null included, is passed on as is.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.confirm;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel;

import javax.inject.Provider;

public final class P2PConfirmPanTemplateFactory implements Factory<P2PPanTemplateModel> {
  private final P2PConfirmBundleReader module;

  private final Provider<Bundle> bundleProvider;

  public P2PConfirmPanTemplateFactory(P2PConfirmBundleReader module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static P2PConfirmPanTemplateFactory create(P2PConfirmBundleReader module,
      Provider<Bundle> bundleProvider) {
    return new P2PConfirmPanTemplateFactory(module, bundleProvider);
  }

  public static P2PPanTemplateModel providePanTemplate(P2PConfirmBundleReader instance,
      Bundle bundle) {
    return instance.getPanTemplate(bundle);
  }

  @Override
  public P2PPanTemplateModel get() {
    return providePanTemplate(module, bundleProvider.get());
  }
}
