package ge.lb.mobilebank.presentation.main.payment_orders;

import app.feature.base.RuntimeMembersInjector;

import app.runtime.RuntimeDataProvider;

import app.transaction.TasksPageFetcher;

import h.a.a;

/**
 * Creates a PaymentOrdersPresenter from the tasks fetcher and the refresh dashboard flag, then
 * sets its runtime data provider.
 */
public final class PaymentOrdersPresenterFactory implements e.b.c_2<PaymentOrdersPresenter> {
    private final a<TasksPageFetcher> modelProvider;
    private final a<Boolean> flagProvider;
    private final a<RuntimeDataProvider> injectorProvider;

    public PaymentOrdersPresenterFactory(a<TasksPageFetcher> modelProvider, a<Boolean> flagProvider, a<RuntimeDataProvider> injectorProvider) {
        this.modelProvider = modelProvider;
        this.flagProvider = flagProvider;
        this.injectorProvider = injectorProvider;
    }

    public static PaymentOrdersPresenterFactory create(a<TasksPageFetcher> modelProvider, a<Boolean> flagProvider, a<RuntimeDataProvider> injectorProvider) {
        return new PaymentOrdersPresenterFactory(modelProvider, flagProvider, injectorProvider);
    }

    public static PaymentOrdersPresenter newInstance(TasksPageFetcher tasks, boolean refreshDashboard) {
        return new PaymentOrdersPresenter(tasks, refreshDashboard);
    }

    @Override
    public PaymentOrdersPresenter get() {
        // booleanValue() unboxes the flag; a null from the flag provider would throw a
        // NullPointerException here.
        PaymentOrdersPresenter presenter = newInstance(modelProvider.get(), flagProvider.get().booleanValue());
        // The injector is set after construction, as in the other presenter factories.
        RuntimeMembersInjector.injectInjector(presenter, injectorProvider.get());
        return presenter;
    }
}
