/*
 * Provides the NewCreditCardRegisterRequest that the confirmation presenter takes. get obtains the
 * Bundle from its provider and calls provideRegisterRequest, which has the ConfirmArguments module
 * read the request out of that Bundle with getRegisterRequest.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.confirm;

import android.os.Bundle;

import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest;

import javax.inject.Provider;

public final class ConfirmRegisterRequestFactory implements dagger.internal.Factory<NewCreditCardRegisterRequest> {
  private final ConfirmArguments module;

  private final Provider<Bundle> bundleProvider;

  public ConfirmRegisterRequestFactory(ConfirmArguments module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ConfirmRegisterRequestFactory create(ConfirmArguments module,
      Provider<Bundle> bundleProvider) {
    return new ConfirmRegisterRequestFactory(module, bundleProvider);
  }

  /**
   * Being static, this method lets a caller that already holds the module and a Bundle get the
   * request without building a factory.
   */
  public static NewCreditCardRegisterRequest provideRegisterRequest(ConfirmArguments instance,
      Bundle bundle) {
    // The value passes through dagger.internal.Preconditions.checkNotNullFromProvides, so the reader's result is not returned unchecked.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getRegisterRequest(bundle));
  }

  @Override
  public NewCreditCardRegisterRequest get() {
    return provideRegisterRequest(module, bundleProvider.get());
  }
}
