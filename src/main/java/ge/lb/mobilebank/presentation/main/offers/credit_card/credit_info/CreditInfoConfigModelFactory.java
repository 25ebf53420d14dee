/*
 * Provides the NewCreditCardConfigModel that the agreement presenter takes. get fetches the Bundle
 * from its provider, and provideConfigModel reads the model from it through the
 * AgreementArgsReader module's readConfigModel.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.credit_info;

import android.os.Bundle;

import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel;

import javax.inject.Provider;

public final class CreditInfoConfigModelFactory implements dagger.internal.Factory<NewCreditCardConfigModel> {
  private final AgreementArgsReader module;

  private final Provider<Bundle> bundleProvider;

  public CreditInfoConfigModelFactory(AgreementArgsReader module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static CreditInfoConfigModelFactory create(AgreementArgsReader module,
      Provider<Bundle> bundleProvider) {
    return new CreditInfoConfigModelFactory(module, bundleProvider);
  }

  /**
   * This method is static, so a caller holding the module and a Bundle can read the config model
   * directly; a null result makes checkNotNullFromProvides throw a NullPointerException.
   */
  public static NewCreditCardConfigModel provideConfigModel(AgreementArgsReader instance,
      Bundle bundle) {
    // The config model goes through dagger.internal.Preconditions.checkNotNullFromProvides before it reaches the presenter.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.readConfigModel(bundle));
  }

  @Override
  public NewCreditCardConfigModel get() {
    return provideConfigModel(module, bundleProvider.get());
  }
}
