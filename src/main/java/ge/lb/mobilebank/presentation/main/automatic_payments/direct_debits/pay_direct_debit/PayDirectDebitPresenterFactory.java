/*
 * Assembles a PayDirectDebitPresenter from three providers: a TransferAccountModel, a
 * List<Integer> of ids and a UtilityTemplateGetUseCase. Each get() resolves all three in that
 * order and constructs a new presenter, with no runtime injection step afterwards.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.pay_direct_debit;

import dagger.internal.Factory;

import app.billing.payments.UtilityTemplateGetUseCase;

import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel;

import java.util.List;

import javax.inject.Provider;

/**
 * Presenter factory for the pay screen.
 */
public final class PayDirectDebitPresenterFactory implements Factory<PayDirectDebitPresenter> {
  private final Provider<TransferAccountModel> accountProvider;
  /**
   * Its element type matches the output of PayDirectDebitIdsFactory, which is null-checked, while
   * the account provider's type matches PayDirectDebitAccountFactory, which is not null-checked,
   * so the account argument may arrive null.
   */
  private final Provider<List<Integer>> idsProvider;
  private final Provider<UtilityTemplateGetUseCase> fetchProvider;

  public PayDirectDebitPresenterFactory(Provider<TransferAccountModel> accountProvider,
      Provider<List<Integer>> idsProvider, Provider<UtilityTemplateGetUseCase> fetchProvider) {
    this.accountProvider = accountProvider;
    this.idsProvider = idsProvider;
    this.fetchProvider = fetchProvider;
  }

  public static PayDirectDebitPresenter newPresenter(TransferAccountModel account,
      List<Integer> ids, UtilityTemplateGetUseCase fetch) {
    return new PayDirectDebitPresenter(account, ids, fetch);
  }

  @Override
  public PayDirectDebitPresenter get() {
    return newPresenter(accountProvider.get(), idsProvider.get(), fetchProvider.get());
  }
}
