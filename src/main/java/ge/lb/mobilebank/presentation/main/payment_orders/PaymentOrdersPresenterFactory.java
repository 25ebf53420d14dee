/*
 * Builds PaymentOrdersPresenter from a TasksPageFetcher and the refresh-dashboard flag, then sets
 * its runtime data provider. get resolves both providers, unboxes the flag, constructs the
 * presenter through newInstance and then calls RuntimeMembersInjector.injectRuntimeProvider.
 */
package ge.lb.mobilebank.presentation.main.payment_orders;

import app.feature.base.RuntimeMembersInjector;

import app.runtime.RuntimeDataProvider;

import app.transaction.TasksPageFetcher;

import javax.inject.Provider;

public final class PaymentOrdersPresenterFactory implements dagger.internal.Factory<PaymentOrdersPresenter> {
    private final Provider<TasksPageFetcher> modelProvider;
    private final Provider<Boolean> flagProvider;
    private final Provider<RuntimeDataProvider> injectorProvider;

    public PaymentOrdersPresenterFactory(Provider<TasksPageFetcher> modelProvider, Provider<Boolean> flagProvider, Provider<RuntimeDataProvider> injectorProvider) {
        this.modelProvider = modelProvider;
        this.flagProvider = flagProvider;
        this.injectorProvider = injectorProvider;
    }

    public static PaymentOrdersPresenterFactory create(Provider<TasksPageFetcher> modelProvider, Provider<Boolean> flagProvider, Provider<RuntimeDataProvider> injectorProvider) {
        return new PaymentOrdersPresenterFactory(modelProvider, flagProvider, injectorProvider);
    }

    /**
     * The fetcher comes first and the flag second, matching the presenter constructor; no member
     * injection happens here.
     */
    public static PaymentOrdersPresenter newInstance(TasksPageFetcher tasks, boolean refreshDashboard) {
        return new PaymentOrdersPresenter(tasks, refreshDashboard);
    }

    @Override
    public PaymentOrdersPresenter get() {
        // booleanValue unboxes the provided Boolean, so a null from flagProvider would throw a
        // NullPointerException before any presenter is built.
        PaymentOrdersPresenter presenter = newInstance(modelProvider.get(), flagProvider.get().booleanValue());
        RuntimeMembersInjector.injectRuntimeProvider(presenter, injectorProvider.get());
        return presenter;
    }
}
