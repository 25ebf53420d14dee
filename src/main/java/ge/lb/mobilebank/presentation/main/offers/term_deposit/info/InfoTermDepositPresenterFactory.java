/*
 * Creates a TermDepositInfoPresenter from four collaborators passed to its constructor in this
 * order: OpenDepositInfoUseCase, GetEffectivePricing, AccumulationServiceConfigurationUseCase and
 * LocalDataProvider. It then sets a RuntimeDataProvider on the new instance through
 * RuntimeMembersInjector. Each get() pulls values from all five providers and returns a new
 * presenter, and newPresenter performs only the constructor step.
 */
package ge.lb.mobilebank.presentation.main.offers.term_deposit.info;

import dagger.internal.Factory;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.deposit.usecases.AccumulationServiceConfigurationUseCase;
import app.deposit.usecases.GetEffectivePricing;
import app.deposit.usecases.OpenDepositInfoUseCase;
import app.feature.base.RuntimeMembersInjector;

import javax.inject.Provider;

public final class InfoTermDepositPresenterFactory implements Factory<TermDepositInfoPresenter> {
  private final Provider<OpenDepositInfoUseCase> accountProvider;

  /**
   * Supplies GetEffectivePricing, the presenter's second constructor argument.
   */
  private final Provider<GetEffectivePricing> rateProvider;

  /**
   * Supplies AccumulationServiceConfigurationUseCase, the third constructor argument, received in
   * newPresenter as paidValue.
   */
  private final Provider<AccumulationServiceConfigurationUseCase> termProvider;

  /**
   * Supplies LocalDataProvider, the fourth constructor argument, received in newPresenter as
   * swiftFee.
   */
  private final Provider<LocalDataProvider> calculatorProvider;

  /**
   * Kept apart from the constructor inputs because its value is applied only after the presenter
   * exists.
   */
  private final Provider<RuntimeDataProvider> validatorProvider;

  public InfoTermDepositPresenterFactory(Provider<OpenDepositInfoUseCase> accountProvider,
      Provider<GetEffectivePricing> rateProvider,
      Provider<AccumulationServiceConfigurationUseCase> termProvider,
      Provider<LocalDataProvider> calculatorProvider,
      Provider<RuntimeDataProvider> validatorProvider) {
    this.accountProvider = accountProvider;
    this.rateProvider = rateProvider;
    this.termProvider = termProvider;
    this.calculatorProvider = calculatorProvider;
    this.validatorProvider = validatorProvider;
  }

  public static InfoTermDepositPresenterFactory create(Provider<OpenDepositInfoUseCase> accountProvider,
      Provider<GetEffectivePricing> rateProvider,
      Provider<AccumulationServiceConfigurationUseCase> termProvider,
      Provider<LocalDataProvider> calculatorProvider,
      Provider<RuntimeDataProvider> validatorProvider) {
    return new InfoTermDepositPresenterFactory(accountProvider, rateProvider, termProvider, calculatorProvider, validatorProvider);
  }

  public static TermDepositInfoPresenter newPresenter(OpenDepositInfoUseCase openDeposit,
      GetEffectivePricing getEffectivePricing, AccumulationServiceConfigurationUseCase paidValue,
      LocalDataProvider swiftFee) {
    return new TermDepositInfoPresenter(openDeposit, getEffectivePricing, paidValue, swiftFee);
  }

  @Override
  public TermDepositInfoPresenter get() {
    TermDepositInfoPresenter instance = newPresenter(accountProvider.get(), rateProvider.get(), termProvider.get(), calculatorProvider.get());
    // Runs only after construction, since member injection needs an existing instance, so the
    // presenter's constructor cannot rely on this RuntimeDataProvider.
    RuntimeMembersInjector.injectRuntimeProvider(instance, validatorProvider.get());
    return instance;
  }
}
