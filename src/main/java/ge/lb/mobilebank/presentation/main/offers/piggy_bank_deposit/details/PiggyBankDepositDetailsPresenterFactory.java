/*
 * Creates the PiggyBankDepositDetailsPresenter from an int index, a PiggyBankModel and five use
 * cases, then sets the value from analyticsProvider on the built instance through
 * RuntimeMembersInjector. Every get() reads all eight providers once and returns a new presenter,
 * so state is shared across presenters only if a provider hands out the same object. Construction
 * comes first and runtime injection second.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.details;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import app.deposit.usecases.AccumulationServiceUseCase;
import app.deposit.usecases.CheckCashbackExists;
import app.deposit.usecases.GetDepositsStream;
import app.deposit.usecases.UpdatePiggyBankDepositUseCase;
import app.repository.factory.ProductCalculationUseCase;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.data.models.business.deposit.PiggyBankModel;

import javax.inject.Provider;

public final class PiggyBankDepositDetailsPresenterFactory implements Factory<PiggyBankDepositDetailsPresenter> {
  /**
   * Its Integer is unboxed when passed to newPresenter, so a null here throws NullPointerException
   * before the presenter exists.
   */
  private final Provider<Integer> positionProvider;

  private final Provider<PiggyBankModel> modelProvider;

  private final Provider<CheckCashbackExists> repositoryProvider;

  private final Provider<AccumulationServiceUseCase> sessionProvider;

  private final Provider<UpdatePiggyBankDepositUseCase> profileProvider;

  private final Provider<GetDepositsStream> currencyProvider;

  private final Provider<ProductCalculationUseCase> limitProvider;

  /**
   * Read only after the presenter is built and used solely for member injection; it is never
   * passed to the constructor.
   */
  private final Provider<RuntimeDataProvider> analyticsProvider;

  public PiggyBankDepositDetailsPresenterFactory(Provider<Integer> positionProvider,
      Provider<PiggyBankModel> modelProvider, Provider<CheckCashbackExists> repositoryProvider,
      Provider<AccumulationServiceUseCase> sessionProvider,
      Provider<UpdatePiggyBankDepositUseCase> profileProvider,
      Provider<GetDepositsStream> currencyProvider,
      Provider<ProductCalculationUseCase> limitProvider,
      Provider<RuntimeDataProvider> analyticsProvider) {
    this.positionProvider = positionProvider;
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.profileProvider = profileProvider;
    this.currencyProvider = currencyProvider;
    this.limitProvider = limitProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static PiggyBankDepositDetailsPresenterFactory create(
      Provider<Integer> positionProvider, Provider<PiggyBankModel> modelProvider,
      Provider<CheckCashbackExists> repositoryProvider,
      Provider<AccumulationServiceUseCase> sessionProvider,
      Provider<UpdatePiggyBankDepositUseCase> profileProvider,
      Provider<GetDepositsStream> currencyProvider,
      Provider<ProductCalculationUseCase> limitProvider,
      Provider<RuntimeDataProvider> analyticsProvider) {
    return new PiggyBankDepositDetailsPresenterFactory(positionProvider, modelProvider, repositoryProvider, sessionProvider, profileProvider, currencyProvider, limitProvider, analyticsProvider);
  }

  /**
   * Argument order mirrors the presenter's constructor exactly; a presenter built by calling this
   * directly gets no runtime-provider injection, which only get() performs.
   */
  public static PiggyBankDepositDetailsPresenter newPresenter(int index, PiggyBankModel model,
      CheckCashbackExists repository, AccumulationServiceUseCase session,
      UpdatePiggyBankDepositUseCase profile, GetDepositsStream currency,
      ProductCalculationUseCase limit) {
    return new PiggyBankDepositDetailsPresenter(index, model, repository, session, profile, currency, limit);
  }

  @Override
  public PiggyBankDepositDetailsPresenter get() {
    // Providers are read left to right in argument order, so if one throws, the ones after it are
    // never called and no presenter is built.
    PiggyBankDepositDetailsPresenter instance =     newPresenter(positionProvider.get(), modelProvider.get(), repositoryProvider.get(), sessionProvider.get(), profileProvider.get(), currencyProvider.get(), limitProvider.get());
    // Runs on the finished instance, so the presenter's constructor cannot rely on the injected
    // runtime value.
    RuntimeMembersInjector.injectRuntimeProvider(instance, analyticsProvider.get());
    return instance;
  }
}
