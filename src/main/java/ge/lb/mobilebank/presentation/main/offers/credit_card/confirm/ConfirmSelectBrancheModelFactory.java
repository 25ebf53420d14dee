package ge.lb.mobilebank.presentation.main.offers.credit_card.confirm;

import android.os.Bundle;

import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardSelectBrancheModel;

import h.a.a;

/**
 * Gives the confirm screen the chosen branch model, read from the same activity Bundle as the
 * register request.
 */
public final class ConfirmSelectBrancheModelFactory implements e.b.c_2<NewCreditCardSelectBrancheModel> {
  private final ConfirmArguments module;

  private final a<Bundle> bundleProvider;

  public ConfirmSelectBrancheModelFactory(ConfirmArguments module,
      a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ConfirmSelectBrancheModelFactory create(ConfirmArguments module,
      a<Bundle> bundleProvider) {
    return new ConfirmSelectBrancheModelFactory(module, bundleProvider);
  }

  public static NewCreditCardSelectBrancheModel provideSelectBrancheModel(ConfirmArguments instance,
      Bundle bundle) {
    // The result of getBranchModel is routed through e.b.e_2.e before it reaches the presenter.
    return e.b.e_2.e(instance.getBranchModel(bundle));
  }

  @Override
  public NewCreditCardSelectBrancheModel get() {
    return provideSelectBrancheModel(module, bundleProvider.get());
  }
}
