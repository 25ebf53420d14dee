/*
 * Creates ExchangeHistoryPresenter from a history fetcher and then fills the presenter's
 * runtimeProvider field. get performs both steps on every call, so each call yields a new
 * presenter backed by whatever the providers return at that moment.
 */
package app.exchange.history;

import app.runtime.RuntimeDataProvider;
import app.exchange.ExchangeRatesHistoryFetcher;
import app.feature.base.RuntimeMembersInjector;
import dagger.internal.Factory;

public final class PaymentFactory implements Factory<ExchangeHistoryPresenter> {
    private final javax.inject.Provider<ExchangeRatesHistoryFetcher> clientSource;

    private final javax.inject.Provider<RuntimeDataProvider> runtimeSource;

    public PaymentFactory(javax.inject.Provider<ExchangeRatesHistoryFetcher> clientProvider, javax.inject.Provider<RuntimeDataProvider> runtimeProvider) {
        clientSource = clientProvider;
        runtimeSource = runtimeProvider;
    }

    public static PaymentFactory create(javax.inject.Provider<ExchangeRatesHistoryFetcher> clientProvider, javax.inject.Provider<RuntimeDataProvider> runtimeProvider) {
        return new PaymentFactory(clientProvider, runtimeProvider);
    }

    /**
     * Only the fetcher is passed to the constructor. The runtime provider is set as a field
     * afterwards in get, so a presenter built here alone lacks it.
     */
    public static ExchangeHistoryPresenter newInstance(ExchangeRatesHistoryFetcher historyFetcher) {
        return new ExchangeHistoryPresenter(historyFetcher);
    }

    @Override
    public ExchangeHistoryPresenter get() {
        ExchangeHistoryPresenter instance = newInstance(clientSource.get());
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeSource.get());
        return instance;
    }

}
