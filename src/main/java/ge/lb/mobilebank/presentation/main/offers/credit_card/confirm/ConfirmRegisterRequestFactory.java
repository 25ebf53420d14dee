package ge.lb.mobilebank.presentation.main.offers.credit_card.confirm;

import android.os.Bundle;

import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest;

import h.a.a;

/**
 * Supplies the registration request for the confirm screen, read from the Bundle that
 * ConfirmActivityBundleFactory builds from the activity extras.
 */
public final class ConfirmRegisterRequestFactory implements e.b.c_2<NewCreditCardRegisterRequest> {
  private final ConfirmArguments module;

  private final a<Bundle> bundleProvider;

  public ConfirmRegisterRequestFactory(ConfirmArguments module,
      a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ConfirmRegisterRequestFactory create(ConfirmArguments module,
      a<Bundle> bundleProvider) {
    return new ConfirmRegisterRequestFactory(module, bundleProvider);
  }

  public static NewCreditCardRegisterRequest provideRegisterRequest(ConfirmArguments instance,
      Bundle bundle) {
    // The value passes through e.b.e_2.e, so the reader's result is not returned unchecked.
    return e.b.e_2.e(instance.getRegisterRequest(bundle));
  }

  @Override
  public NewCreditCardRegisterRequest get() {
    return provideRegisterRequest(module, bundleProvider.get());
  }
}
