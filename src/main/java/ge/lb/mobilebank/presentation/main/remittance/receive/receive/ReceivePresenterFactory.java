/*
 * Constructs ReceiveRemittancePresenter from the two use cases plus the provider and account
 * models in a single static create; the abstract class keeps no state.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.receive;

import dagger.internal.Factory;

import app.remittance.usecase.GetExchangeRate;
import app.remittance.usecase.ReceiveRemittance;

import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel;

public abstract class ReceivePresenterFactory implements Factory<ReceiveRemittancePresenter> {
  public static ReceiveRemittancePresenter create(ReceiveRemittance receiveRemittance, GetExchangeRate getExchangeRate, RemittanceProviderModel provider, AccountModel account) {
    // Arguments pass through in declaration order, with no null checks here.
    return new ReceiveRemittancePresenter(receiveRemittance, getExchangeRate, provider, account);
  }
}
