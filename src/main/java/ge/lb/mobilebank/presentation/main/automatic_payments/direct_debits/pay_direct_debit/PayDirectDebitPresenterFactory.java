package ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.pay_direct_debit;

import dagger.internal.Factory;

import app.billing.payments.UtilityTemplateGetUseCase;

import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel;

import java.util.List;

/**
 * Presenter factory for the pay screen; the real wiring goes through newPresenter.
 */
public final class PayDirectDebitPresenterFactory implements Factory<PayDirectDebitPresenter> {
  public static PayDirectDebitPresenter newPresenter(TransferAccountModel account,
      List<Integer> ids, UtilityTemplateGetUseCase fetch) {
    return new PayDirectDebitPresenter(account, ids, fetch);
  }

  @Override
  public PayDirectDebitPresenter get() {
    // get passes null for all three arguments, so it yields a presenter with no account, ids or
    // use case.
    return newPresenter(null, null, null);
  }
}
