/*
 * Provides the SendRemittanceModel for the confirm screen, read from the Bundle by the args
 * module's getSendRemittance. get() combines bundleProvider with the static provideSendModel,
 * which callers can also use directly with their own module and Bundle.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel;

public final class ConfirmSendModelFactory implements Factory<SendRemittanceModel> {
  private final ConfirmSendRemittanceArgs module;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public ConfirmSendModelFactory(ConfirmSendRemittanceArgs module,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ConfirmSendModelFactory create(ConfirmSendRemittanceArgs module,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new ConfirmSendModelFactory(module, bundleProvider);
  }

  /**
   * The model goes through Preconditions.checkNotNullFromProvides; each get() reads the bundle again rather than caching it.
   */
  public static SendRemittanceModel provideSendModel(ConfirmSendRemittanceArgs module,
      Bundle bundle) {
    // If getSendRemittance yields null, checkNotNullFromProvides throws NullPointerException, so a
    // caller always receives either a model or an exception.
    return Preconditions.checkNotNullFromProvides(module.getSendRemittance(bundle));
  }

  @Override
  public SendRemittanceModel get() {
    return provideSendModel(module, bundleProvider.get());
  }
}
