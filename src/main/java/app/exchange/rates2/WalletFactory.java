/*
 * Builds the rates2 ExchangeRatesPresenter from an all-rates fetcher and a rates fetcher, then
 * writes its runtime provider field. get resolves transferSource first and walletSource second,
 * matching the two constructor parameters by position. Each call returns a fresh presenter.
 */
package app.exchange.rates2;

import app.runtime.RuntimeDataProvider;
import app.exchange.AllExchangeRatesFetcher;
import app.exchange.ExchangeRatesFetcher;
import app.feature.base.RuntimeMembersInjector;
import dagger.internal.Factory;

public final class WalletFactory implements Factory<ExchangeRatesPresenter> {
    /**
     * transferSource supplies AllExchangeRatesFetcher and walletSource supplies
     * ExchangeRatesFetcher. Because the types differ, swapping them in newInstance would not
     * compile.
     */
    private final javax.inject.Provider<AllExchangeRatesFetcher> transferSource;

    private final javax.inject.Provider<ExchangeRatesFetcher> walletSource;

    private final javax.inject.Provider<RuntimeDataProvider> runtimeSource;

    public WalletFactory(javax.inject.Provider<AllExchangeRatesFetcher> transferProvider, javax.inject.Provider<ExchangeRatesFetcher> walletProvider, javax.inject.Provider<RuntimeDataProvider> runtimeProvider) {
        transferSource = transferProvider;
        walletSource = walletProvider;
        runtimeSource = runtimeProvider;

    }

    public static WalletFactory create(javax.inject.Provider<AllExchangeRatesFetcher> transferProvider, javax.inject.Provider<ExchangeRatesFetcher> walletProvider, javax.inject.Provider<RuntimeDataProvider> runtimeProvider) {
        return new WalletFactory(transferProvider, walletProvider, runtimeProvider);
    }

    public static ExchangeRatesPresenter newInstance(AllExchangeRatesFetcher allRatesFetcher, ExchangeRatesFetcher ratesFetcher) {
        return new ExchangeRatesPresenter(allRatesFetcher, ratesFetcher);
    }

    @Override
    public ExchangeRatesPresenter get() {
        ExchangeRatesPresenter instance = newInstance(transferSource.get(), walletSource.get());
        // The field is injected after construction, so the presenter's constructor runs with
        // runtimeProvider still unset.
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeSource.get());
        return instance;
    }

}
