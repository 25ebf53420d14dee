/*
 * Supplies the NewCreditCardRegisterRequest carried in a Bundle, read through getRegisterRequest
 * on the stored CashbackBundleReader.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.cashback;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest;

import javax.inject.Provider;

public final class CashbackRequestFactory implements Factory<NewCreditCardRegisterRequest> {
  private final CashbackBundleReader module;

  private final Provider<Bundle> bundleProvider;

  public CashbackRequestFactory(CashbackBundleReader module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public NewCreditCardRegisterRequest get() {
    // Each get asks the Bundle provider again, so the request is read afresh on every call rather
    // than cached.
    return provideRegisterRequest(module, bundleProvider.get());
  }

  public static CashbackRequestFactory create(CashbackBundleReader module,
      Provider<Bundle> bundleProvider) {
    return new CashbackRequestFactory(module, bundleProvider);
  }

  public static NewCreditCardRegisterRequest provideRegisterRequest(CashbackBundleReader instance,
      Bundle bundle) {
    // checkNotNullFromProvides throws NullPointerException if getRegisterRequest returns null, so
    // callers can rely on a non-null result.
    return Preconditions.checkNotNullFromProvides(instance.getRegisterRequest(bundle));
  }
}
