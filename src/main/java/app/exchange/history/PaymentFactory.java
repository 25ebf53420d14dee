package app.exchange.history;

import app.runtime.RuntimeDataProvider;
import app.exchange.ExchangeRatesHistoryFetcher;
import app.feature.base.RuntimeMembersInjector;
import e.b.Factory;

/**
 * Builds ExchangeHistoryPresenter from the history fetcher, then sets its runtime provider.
 */
public final class PaymentFactory implements Factory<ExchangeHistoryPresenter> {
    private final h.a.Provider<ExchangeRatesHistoryFetcher> clientSource;

    private final h.a.Provider<RuntimeDataProvider> runtimeSource;

    public PaymentFactory(h.a.Provider<ExchangeRatesHistoryFetcher> clientProvider, h.a.Provider<RuntimeDataProvider> runtimeProvider) {
        clientSource = clientProvider;
        runtimeSource = runtimeProvider;
    }

    public static PaymentFactory create(h.a.Provider<ExchangeRatesHistoryFetcher> clientProvider, h.a.Provider<RuntimeDataProvider> runtimeProvider) {
        return new PaymentFactory(clientProvider, runtimeProvider);
    }

    /**
     * Constructs the presenter without the runtime provider; callers using this directly must
     * inject it themselves.
     */
    public static ExchangeHistoryPresenter newInstance(ExchangeRatesHistoryFetcher historyFetcher) {
        return new ExchangeHistoryPresenter(historyFetcher);
    }

    @Override
    public ExchangeHistoryPresenter get() {
        ExchangeHistoryPresenter instance = newInstance(clientSource.get());
        // Injected after construction, so the field is unset while the constructor runs.
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeSource.get());
        return instance;
    }

}
