/*
 * Builds a CreateRemittancePresenter from an account and template already read from the screen's
 * arguments plus the countries and amount-check use cases, forwarding all four to the constructor
 * in the same order.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.create;

import app.remittance.usecase.CheckRemittanceAmount;
import app.remittance.usecase.GetRemittanceCountries;

import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel;

public final class CreateRemittanceViewModelFactory {
  public static CreateRemittancePresenter create(AccountModel account,
      RemittanceTemplateModel template, GetRemittanceCountries getRemittanceCountriesInteractor,
      CheckRemittanceAmount checkRemittanceAmountInteractor) {
    // Holds no state; each call returns a new presenter.
    return new CreateRemittancePresenter(account, template, getRemittanceCountriesInteractor,
        checkRemittanceAmountInteractor);
  }
}
