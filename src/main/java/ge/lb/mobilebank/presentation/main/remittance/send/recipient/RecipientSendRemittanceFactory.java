/*
 * Supplies the SendRemittanceModel for the recipient screen by reading it from the Bundle that
 * bundleProvider yields, via RecipientArgs.getSendRemittance.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.recipient;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel;

import javax.inject.Provider;

public final class RecipientSendRemittanceFactory implements Factory<SendRemittanceModel> {
  private final RecipientArgs module;

  private final Provider<Bundle> bundleProvider;

  public RecipientSendRemittanceFactory(RecipientArgs module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static RecipientSendRemittanceFactory create(RecipientArgs module,
      Provider<Bundle> bundleProvider) {
    return new RecipientSendRemittanceFactory(module, bundleProvider);
  }

  public static SendRemittanceModel provideSendRemittance(RecipientArgs instance, Bundle bundle) {
    // No Preconditions check wraps this call, unlike the Bundle factory, so a null result passes
    // through unchanged to the presenter's send-remittance argument.
    return instance.getSendRemittance(bundle);
  }

  @Override
  public SendRemittanceModel get() {
    return provideSendRemittance(module, bundleProvider.get());
  }
}
