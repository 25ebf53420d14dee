/*
 * Assembles ExchangeCalculatorPresenter from four fetchers and one use case, then injects a
 * RuntimeDataProvider into the presenter's field. create stores six providers. get resolves the
 * five constructor dependencies in newInstance's parameter order, builds the presenter and then
 * writes the runtime field. Apart from the final provider references, no state is kept between
 * calls, and each get returns a new presenter.
 */
package app.exchange.calculator;

import app.runtime.RuntimeDataProvider;
import app.exchange.AllExchangeRatesFetcher;
import app.exchange.CurrencyLimitFetcher;
import app.exchange.ExchangeCalculatorFetcher;
import app.exchange.NationalCurrencyFetcher;
import transfer.usecase.CurrencyLimitUseCase;
import app.feature.base.RuntimeMembersInjector;
import dagger.internal.Factory;

public final class TransferFactory implements Factory<ExchangeCalculatorPresenter> {
    /**
     * The fields pair with their types by position, not by name: serviceSource supplies
     * ExchangeCalculatorFetcher, accountSource AllExchangeRatesFetcher, rateSource
     * CurrencyLimitFetcher and balanceSource NationalCurrencyFetcher.
     */
    private final javax.inject.Provider<ExchangeCalculatorFetcher> serviceSource;

    private final javax.inject.Provider<AllExchangeRatesFetcher> accountSource;

    private final javax.inject.Provider<CurrencyLimitFetcher> rateSource;

    private final javax.inject.Provider<NationalCurrencyFetcher> balanceSource;

    private final javax.inject.Provider<CurrencyLimitUseCase> limitSource;

    private final javax.inject.Provider<RuntimeDataProvider> runtimeSource;

    public TransferFactory(javax.inject.Provider<ExchangeCalculatorFetcher> serviceProvider, javax.inject.Provider<AllExchangeRatesFetcher> accountProvider, javax.inject.Provider<CurrencyLimitFetcher> rateProvider, javax.inject.Provider<NationalCurrencyFetcher> balanceProvider, javax.inject.Provider<CurrencyLimitUseCase> limitProvider, javax.inject.Provider<RuntimeDataProvider> runtimeProvider) {
        serviceSource = serviceProvider;
        accountSource = accountProvider;
        rateSource = rateProvider;
        balanceSource = balanceProvider;
        limitSource = limitProvider;
        runtimeSource = runtimeProvider;

    }

    public static TransferFactory create(javax.inject.Provider<ExchangeCalculatorFetcher> serviceProvider, javax.inject.Provider<AllExchangeRatesFetcher> accountProvider, javax.inject.Provider<CurrencyLimitFetcher> rateProvider, javax.inject.Provider<NationalCurrencyFetcher> balanceProvider, javax.inject.Provider<CurrencyLimitUseCase> limitProvider, javax.inject.Provider<RuntimeDataProvider> runtimeProvider) {
        return new TransferFactory(serviceProvider, accountProvider, rateProvider, balanceProvider, limitProvider, runtimeProvider);
    }

    /**
     * Calling newInstance directly with ready objects skips the runtime provider step, so the
     * returned presenter has that field unset.
     */
    public static ExchangeCalculatorPresenter newInstance(ExchangeCalculatorFetcher calculatorFetcher, AllExchangeRatesFetcher allRatesFetcher, CurrencyLimitFetcher limitFetcher, NationalCurrencyFetcher nationalCurrencyFetcher, CurrencyLimitUseCase limitUseCase) {
        return new ExchangeCalculatorPresenter(calculatorFetcher, allRatesFetcher, limitFetcher, nationalCurrencyFetcher, limitUseCase);
    }

    @Override
    public ExchangeCalculatorPresenter get() {
        // Java evaluates arguments left to right, so the providers are resolved in that order and
        // the side effects of one happen before the next.
        ExchangeCalculatorPresenter instance = newInstance(serviceSource.get(), accountSource.get(), rateSource.get(), balanceSource.get(), limitSource.get());
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeSource.get());
        return instance;
    }

}
