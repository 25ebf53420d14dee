/*
 * Supplies the NewCreditCardRegisterRequest carried in a Bundle, read through readRequest on the
 * stored BranchesArguments.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.branches;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest;

import javax.inject.Provider;

public final class BranchesRequestFactory implements Factory<NewCreditCardRegisterRequest> {
  private final BranchesArguments module;

  private final Provider<Bundle> bundleProvider;

  public BranchesRequestFactory(BranchesArguments module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public NewCreditCardRegisterRequest get() {
    // The Bundle provider is called on each get, so the request is read again every time rather
    // than kept.
    return provideRegisterRequest(module, bundleProvider.get());
  }

  public static BranchesRequestFactory create(BranchesArguments module,
      Provider<Bundle> bundleProvider) {
    return new BranchesRequestFactory(module, bundleProvider);
  }

  public static NewCreditCardRegisterRequest provideRegisterRequest(BranchesArguments instance,
      Bundle bundle) {
    // Throws NullPointerException when readRequest returns null, so this method never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.readRequest(bundle));
  }
}
