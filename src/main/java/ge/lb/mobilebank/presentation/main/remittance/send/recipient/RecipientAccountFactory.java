/*
 * Supplies the AccountModel for the remittance recipient screen: get() pulls a Bundle from
 * bundleProvider and provideAccount reads the selected account from it through RecipientArgs.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.recipient;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

import javax.inject.Provider;

public final class RecipientAccountFactory implements Factory<AccountModel> {
  private final RecipientArgs module;

  private final Provider<Bundle> bundleProvider;

  public RecipientAccountFactory(RecipientArgs module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static RecipientAccountFactory create(RecipientArgs module, Provider<Bundle> bundleProvider) {
    return new RecipientAccountFactory(module, bundleProvider);
  }

  public static AccountModel provideAccount(RecipientArgs instance, Bundle bundle) {
    // No null check is applied, so when the Bundle yields no selected account the null goes
    // straight to the injection site.
    return instance.getSelectedAccount(bundle);
  }

  @Override
  public AccountModel get() {
    return provideAccount(module, bundleProvider.get());
  }
}
