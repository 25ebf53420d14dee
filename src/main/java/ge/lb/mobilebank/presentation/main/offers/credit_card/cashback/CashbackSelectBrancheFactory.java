/*
 * Supplies the NewCreditCardSelectBrancheModel carried in a Bundle, read through getBranchModel on
 * the stored CashbackBundleReader.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.cashback;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardSelectBrancheModel;

import javax.inject.Provider;

public final class CashbackSelectBrancheFactory implements Factory<NewCreditCardSelectBrancheModel> {
  private final CashbackBundleReader module;

  private final Provider<Bundle> bundleProvider;

  public CashbackSelectBrancheFactory(CashbackBundleReader module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public NewCreditCardSelectBrancheModel get() {
    // A fresh Bundle is fetched from its provider on every get, and the model is read from it
    // again.
    return provideSelectedBranche(module, bundleProvider.get());
  }

  public static CashbackSelectBrancheFactory create(CashbackBundleReader module,
      Provider<Bundle> bundleProvider) {
    return new CashbackSelectBrancheFactory(module, bundleProvider);
  }

  public static NewCreditCardSelectBrancheModel provideSelectedBranche(CashbackBundleReader instance,
      Bundle bundle) {
    // Throws NullPointerException when getBranchModel yields null, so the result here is never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.getBranchModel(bundle));
  }
}
