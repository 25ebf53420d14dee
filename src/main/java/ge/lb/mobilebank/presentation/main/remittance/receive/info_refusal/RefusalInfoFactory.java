/*
 * Builds the InfoRefusalPresenter from its eight dependencies; the class holds no state and
 * declares only this static create.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel;

import app.remittance.usecase.GetRefusalAgreementHtml;

public abstract class RefusalInfoFactory implements Factory<InfoRefusalPresenter> {
  public static InfoRefusalPresenter create(AccountModel account,
      RemittanceProviderModel provider, String remittanceCode, double amount, String currency,
      String paymentId, Double remittanceRate, GetRefusalAgreementHtml getRefusalAgreementHtml) {
    // Arguments are positional: remittanceCode, currency and paymentId are all Strings, so
    // swapping them still compiles.
    return new InfoRefusalPresenter(account, provider, remittanceCode, amount, currency, paymentId, remittanceRate, getRefusalAgreementHtml);
  }
}
