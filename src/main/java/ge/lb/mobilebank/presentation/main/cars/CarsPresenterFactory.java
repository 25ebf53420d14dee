/*
 * Builds a CarsPresenter from a GetCars and a GetCarProviders use case, then sets its
 * RuntimeDataProvider. create wraps three providers. Each get call pulls fresh values from them,
 * constructs the presenter through the static provide, and injects the runtime provider last, so
 * every call returns a separate presenter.
 */
package ge.lb.mobilebank.presentation.main.cars;

import app.billing.payments.GetCarProviders;
import app.billing.payments.GetCars;
import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarsPresenterFactory implements Factory<CarsPresenter> {
    private final Provider<GetCars> accountProvider;
    private final Provider<GetCarProviders> carsProvider;
    private final Provider<RuntimeDataProvider> paymentsProvider;

    public CarsPresenterFactory(Provider<GetCars> accountProvider, Provider<GetCarProviders> carsProvider, Provider<RuntimeDataProvider> paymentsProvider) {
        this.accountProvider = accountProvider;
        this.carsProvider = carsProvider;
        this.paymentsProvider = paymentsProvider;
    }

    public static CarsPresenterFactory create(Provider<GetCars> accountProvider, Provider<GetCarProviders> carsProvider, Provider<RuntimeDataProvider> paymentsProvider) {
        return new CarsPresenterFactory(accountProvider, carsProvider, paymentsProvider);
    }

    /**
     * Constructor step only, usable without providers; a presenter made here alone has no runtime
     * provider set.
     */
    public static CarsPresenter provide(GetCars getAccountsInteractor, GetCarProviders getPaymentServicesInteractor) {
        return new CarsPresenter(getAccountsInteractor, getPaymentServicesInteractor);
    }

    @Override // javax.inject.Provider
    public CarsPresenter get() {
        CarsPresenter instance = provide(this.accountProvider.get(), this.carsProvider.get());
        // Runs after construction, so the presenter's constructor cannot see the runtime provider
        // yet.
        RuntimeMembersInjector.injectRuntimeProvider(instance, this.paymentsProvider.get());
        return instance;
    }
}
