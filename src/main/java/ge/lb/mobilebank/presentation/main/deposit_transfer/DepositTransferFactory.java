/*
 * Creates DepositTransferPresenter objects through the static create method. It passes an int
 * followed by use cases for the primary account, deposit lookup, tranche percent, exchange
 * calculation and top-up registration. The instance get() path throws.
 */
package ge.lb.mobilebank.presentation.main.deposit_transfer;

import app.account.usecase.GetPrimaryAccountUseCase;
import app.deposit.usecases.DepositTopUpRegisterUseCase;
import app.deposit.usecases.GetDepositById;
import app.deposit.usecases.GetDepositTranchePercent;
import app.exchange.ExchangeCalculatorFetcher;

import dagger.internal.Factory;

public final class DepositTransferFactory
  implements Factory<DepositTransferPresenter>
{
  @Override
  public DepositTransferPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  public static DepositTransferPresenter create(int paramInt, GetPrimaryAccountUseCase paramGetPrimaryAccountUseCase, GetDepositById paramGetDepositById, GetDepositTranchePercent paramGetDepositTranchePercent, ExchangeCalculatorFetcher paramExchangeCalculatorFetcher, DepositTopUpRegisterUseCase paramDepositTopUpRegisterUseCase)
  {
    // The values are forwarded in the constructor's order with no checks. The int is passed first,
    // ahead of every use case.
    return new DepositTransferPresenter(paramInt, paramGetPrimaryAccountUseCase, paramGetDepositById, paramGetDepositTranchePercent, paramExchangeCalculatorFetcher, paramDepositTopUpRegisterUseCase);
  }
}
