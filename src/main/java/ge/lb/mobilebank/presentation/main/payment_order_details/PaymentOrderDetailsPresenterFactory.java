/*
 * Builds PaymentOrderDetailsPresenter from an order id string and a CurrentTaskFetcher, then sets
 * its runtime data provider. get pulls both constructor values from their providers, constructs
 * the presenter through newInstance and calls RuntimeMembersInjector.injectRuntimeProvider after
 * construction, so the runtime provider is not available inside the constructor.
 */
package ge.lb.mobilebank.presentation.main.payment_order_details;

import app.feature.base.RuntimeMembersInjector;

import app.runtime.RuntimeDataProvider;

import app.transaction.CurrentTaskFetcher;

import javax.inject.Provider;

public final class PaymentOrderDetailsPresenterFactory implements dagger.internal.Factory<PaymentOrderDetailsPresenter> {
    private final Provider<String> orderIdProvider;
    /**
     * Despite its name, this provider supplies the CurrentTaskFetcher, passed as the presenter's
     * second constructor argument.
     */
    private final Provider<CurrentTaskFetcher> modelProvider;
    private final Provider<RuntimeDataProvider> injectorProvider;

    public PaymentOrderDetailsPresenterFactory(Provider<String> orderIdProvider, Provider<CurrentTaskFetcher> modelProvider, Provider<RuntimeDataProvider> injectorProvider) {
        this.orderIdProvider = orderIdProvider;
        this.modelProvider = modelProvider;
        this.injectorProvider = injectorProvider;
    }

    public static PaymentOrderDetailsPresenterFactory create(Provider<String> orderIdProvider, Provider<CurrentTaskFetcher> modelProvider, Provider<RuntimeDataProvider> injectorProvider) {
        return new PaymentOrderDetailsPresenterFactory(orderIdProvider, modelProvider, injectorProvider);
    }

    public static PaymentOrderDetailsPresenter newInstance(String orderId, CurrentTaskFetcher model) {
        return new PaymentOrderDetailsPresenter(orderId, model);
    }

    @Override
    public PaymentOrderDetailsPresenter get() {
        // Every call creates a new presenter and asks both providers for fresh values; the id must
        // come first, matching the constructor.
        PaymentOrderDetailsPresenter presenter = newInstance(orderIdProvider.get(), modelProvider.get());
        RuntimeMembersInjector.injectRuntimeProvider(presenter, injectorProvider.get());
        return presenter;
    }
}
