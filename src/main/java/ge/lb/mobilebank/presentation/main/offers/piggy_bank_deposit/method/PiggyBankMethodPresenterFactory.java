/*
 * Assembles a PiggyBankDepositMethodPresenter from a PiggyBankModel, an AccumulationServiceModel,
 * a boolean flag and the stored-accounts use case. It reads each provider once per get() and
 * returns a new presenter each time.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.method;

import dagger.internal.Factory;

import app.account.usecase.GetStoredAccountsUseCase;

import ge.lb.mobilebank.data.models.business.deposit.AccumulationServiceModel;
import ge.lb.mobilebank.data.models.business.deposit.PiggyBankModel;

import javax.inject.Provider;

public final class PiggyBankMethodPresenterFactory implements Factory<PiggyBankDepositMethodPresenter> {
  @Override
  public PiggyBankDepositMethodPresenter get() {
    // Providers are called in argument order; sameMethod's Boolean is unboxed for the boolean
    // parameter, so a null would throw NullPointerException. Unlike the create and details
    // presenters, nothing is injected after construction.
    return newPresenter(model.get(), service.get(), sameMethod.get(), storedAccounts.get());
  }

  public static PiggyBankDepositMethodPresenter newPresenter(PiggyBankModel model,
      AccumulationServiceModel service, boolean sameMethod,
      GetStoredAccountsUseCase storedAccounts) {
    return new PiggyBankDepositMethodPresenter(model, service, sameMethod, storedAccounts);
  }

  public PiggyBankMethodPresenterFactory(Provider<PiggyBankModel> model,
      Provider<AccumulationServiceModel> service, Provider<Boolean> sameMethod,
      Provider<GetStoredAccountsUseCase> storedAccounts) {
    this.model = model;
    this.service = service;
    this.sameMethod = sameMethod;
    this.storedAccounts = storedAccounts;
  }

  private final Provider<PiggyBankModel> model;

  private final Provider<AccumulationServiceModel> service;

  private final Provider<Boolean> sameMethod;

  private final Provider<GetStoredAccountsUseCase> storedAccounts;
}
