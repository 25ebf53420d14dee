package ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.direct_debit_params;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.automatic_payments.CreateDirectDebitReqModel;

/**
 * Presenter factory for this screen; only the static newPresenter passes a real request.
 */
public final class DirectDebitParamsPresenterFactory implements Factory<DirectDebitParamsPresenter> {
  public static DirectDebitParamsPresenter newPresenter(CreateDirectDebitReqModel request) {
    return new DirectDebitParamsPresenter(request);
  }

  @Override
  public DirectDebitParamsPresenter get() {
    // get passes a null request, so the presenter is usable only when built through newPresenter.
    return newPresenter(null);
  }
}
