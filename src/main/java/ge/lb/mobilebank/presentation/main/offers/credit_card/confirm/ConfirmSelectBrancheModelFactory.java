/*
 * Provides the NewCreditCardSelectBrancheModel used for the confirmation presenter's branche
 * argument. get takes the Bundle from its provider, and provideSelectBrancheModel reads the model
 * from it through the ConfirmArguments module's getBranchModel.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.confirm;

import android.os.Bundle;

import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardSelectBrancheModel;

import javax.inject.Provider;

public final class ConfirmSelectBrancheModelFactory implements dagger.internal.Factory<NewCreditCardSelectBrancheModel> {
  private final ConfirmArguments module;

  private final Provider<Bundle> bundleProvider;

  public ConfirmSelectBrancheModelFactory(ConfirmArguments module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ConfirmSelectBrancheModelFactory create(ConfirmArguments module,
      Provider<Bundle> bundleProvider) {
    return new ConfirmSelectBrancheModelFactory(module, bundleProvider);
  }

  public static NewCreditCardSelectBrancheModel provideSelectBrancheModel(ConfirmArguments instance,
      Bundle bundle) {
    // The result of getBranchModel is routed through dagger.internal.Preconditions.checkNotNullFromProvides before it reaches the presenter.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getBranchModel(bundle));
  }

  /**
   * Dagger's checkNotNullFromProvides throws a NullPointerException on null, so a null from
   * getBranchModel makes this get call fail instead of handing the presenter a null branche.
   */
  @Override
  public NewCreditCardSelectBrancheModel get() {
    return provideSelectBrancheModel(module, bundleProvider.get());
  }
}
