/*
 * Reads an AccountModel for the utility confirmation screen from a Bundle. get() fetches the
 * Bundle, and provideAccount returns the ConfirmUtilitiesArgs module's fromAccount result for it.
 */
package ge.lb.mobilebank.presentation.main.utility.confirm;

import android.os.Bundle;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

import javax.inject.Provider;

public final class ConfirmUtilitiesAccountFactory implements Factory<AccountModel> {
  private final ConfirmUtilitiesArgs module;

  private final Provider<Bundle> bundleProvider;

  public ConfirmUtilitiesAccountFactory(ConfirmUtilitiesArgs module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public AccountModel get() {
    // The Bundle provider is asked on every call. A null fromAccount result ends in
    // NullPointerException rather than being returned as a null AccountModel.
    return provideAccount(module, bundleProvider.get());
  }

  public static ConfirmUtilitiesAccountFactory create(ConfirmUtilitiesArgs module,
      Provider<Bundle> bundleProvider) {
    return new ConfirmUtilitiesAccountFactory(module, bundleProvider);
  }

  public static AccountModel provideAccount(ConfirmUtilitiesArgs instance, Bundle bundle) {
    // getFromAccount's result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.fromAccount(bundle));
  }
}
