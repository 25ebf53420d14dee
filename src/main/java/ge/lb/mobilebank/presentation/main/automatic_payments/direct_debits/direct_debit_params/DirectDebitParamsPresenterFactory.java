/*
 * Creates a new DirectDebitParamsPresenter on each get() from the CreateDirectDebitReqModel its
 * provider returns; unlike several other presenter factories in this document, no
 * RuntimeMembersInjector step follows construction.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.direct_debit_params;

import dagger.internal.Factory;

import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.automatic_payments.CreateDirectDebitReqModel;

/**
 * Presenter factory for this screen.
 */
public final class DirectDebitParamsPresenterFactory implements Factory<DirectDebitParamsPresenter> {
  /**
   * Resolved again at each get() call, so every presenter receives whatever the provider yields at
   * that moment.
   */
  private final Provider<CreateDirectDebitReqModel> requestProvider;

  public DirectDebitParamsPresenterFactory(Provider<CreateDirectDebitReqModel> requestProvider) {
    this.requestProvider = requestProvider;
  }

  public static DirectDebitParamsPresenter newPresenter(CreateDirectDebitReqModel request) {
    return new DirectDebitParamsPresenter(request);
  }

  @Override
  public DirectDebitParamsPresenter get() {
    return newPresenter(requestProvider.get());
  }
}
