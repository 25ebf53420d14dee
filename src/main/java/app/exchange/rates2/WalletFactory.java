package app.exchange.rates2;

import app.runtime.RuntimeDataProvider;
import app.exchange.AllExchangeRatesFetcher;
import app.exchange.ExchangeRatesFetcher;
import app.feature.base.RuntimeMembersInjector;
import e.b.Factory;

/**
 * Builds ExchangeRatesPresenter from the all-rates and rates fetchers, then sets its runtime
 * provider.
 */
public final class WalletFactory implements Factory<ExchangeRatesPresenter> {
    private final h.a.Provider<AllExchangeRatesFetcher> transferSource;

    private final h.a.Provider<ExchangeRatesFetcher> walletSource;

    private final h.a.Provider<RuntimeDataProvider> runtimeSource;

    public WalletFactory(h.a.Provider<AllExchangeRatesFetcher> transferProvider, h.a.Provider<ExchangeRatesFetcher> walletProvider, h.a.Provider<RuntimeDataProvider> runtimeProvider) {
        transferSource = transferProvider;
        walletSource = walletProvider;
        runtimeSource = runtimeProvider;

    }

    public static WalletFactory create(h.a.Provider<AllExchangeRatesFetcher> transferProvider, h.a.Provider<ExchangeRatesFetcher> walletProvider, h.a.Provider<RuntimeDataProvider> runtimeProvider) {
        return new WalletFactory(transferProvider, walletProvider, runtimeProvider);
    }

    /**
     * The two arguments are different fetcher types, so their order is fixed by the constructor:
     * all rates first, then rates.
     */
    public static ExchangeRatesPresenter newInstance(AllExchangeRatesFetcher allRatesFetcher, ExchangeRatesFetcher ratesFetcher) {
        return new ExchangeRatesPresenter(allRatesFetcher, ratesFetcher);
    }

    @Override
    public ExchangeRatesPresenter get() {
        // transferSource holds the all-rates fetcher and walletSource the rates fetcher, despite
        // their names.
        ExchangeRatesPresenter instance = newInstance(transferSource.get(), walletSource.get());
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeSource.get());
        return instance;
    }

}
