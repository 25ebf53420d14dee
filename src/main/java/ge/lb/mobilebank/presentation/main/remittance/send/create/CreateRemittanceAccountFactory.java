/*
 * Supplies the AccountModel for the create-remittance screen to Dagger: get() fetches a Bundle
 * from bundleProvider and hands it, with the RemittanceArgsReader, to provideAccount, which reads
 * the account out of it and rejects null.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.create;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

import javax.inject.Provider;

public final class CreateRemittanceAccountFactory implements Factory<AccountModel> {
  private final RemittanceArgsReader module;

  private final Provider<Bundle> bundleProvider;

  public CreateRemittanceAccountFactory(RemittanceArgsReader module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static CreateRemittanceAccountFactory create(RemittanceArgsReader module,
      Provider<Bundle> bundleProvider) {
    return new CreateRemittanceAccountFactory(module, bundleProvider);
  }

  public static AccountModel provideAccount(RemittanceArgsReader instance, Bundle bundle) {
    // checkNotNullFromProvides throws a NullPointerException if getAccount returns null, so a
    // Bundle without an account fails at injection time instead of handing null on.
    return Preconditions.checkNotNullFromProvides(instance.getAccount(bundle));
  }

  @Override
  public AccountModel get() {
    return provideAccount(module, bundleProvider.get());
  }
}
