/*
 * Supplies a TransferAccountModel read by StatementDownloadArguments.getTransferAccount from the
 * Bundle the provider returns, resolving the Bundle anew on every get().
 */
package ge.lb.mobilebank.presentation.main.statement_download;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel;

/**
 * Factory for {@link TransferAccountModel}.
 */
public final class StatementDownloadAccountFactory implements Factory<TransferAccountModel> {
  private final StatementDownloadArguments module;

  private final Provider<Bundle> bundleProvider;

  public StatementDownloadAccountFactory(StatementDownloadArguments module,
      Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public TransferAccountModel get() {
    return provideAccount(module, bundleProvider.get());
  }

  public static StatementDownloadAccountFactory create(StatementDownloadArguments module,
      Provider<Bundle> bundleProvider) {
    return new StatementDownloadAccountFactory(module, bundleProvider);
  }

  public static TransferAccountModel provideAccount(StatementDownloadArguments module,
      Bundle bundle) {
    // Unlike the Bundle factories, no null check is applied here, so whatever getTransferAccount
    // returns, null included, is handed on unchanged.
    return module.getTransferAccount(bundle);
  }
}
