/*
 * Builds a ParkingPresenter from a car id, a list of ProviderModel services, a GetParking use case
 * and a CarsPresenterActions, then sets its RuntimeDataProvider. create stores five providers.
 * Each get call resolves four of them, unboxes the car id, constructs the presenter through the
 * static provide and finally injects the runtime provider, giving a new presenter every call.
 */
package ge.lb.mobilebank.presentation.main.cars.parking;

import app.billing.payments.GetParking;
import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.billing.ProviderModel;
import ge.lb.mobilebank.presentation.main.cars.CarsPresenterActions;

import javax.inject.Provider;

import java.util.ArrayList;

public final class ProvidersSubcomponentFactory implements Factory<ParkingPresenter> {
    /**
     * Boxed car id; get unboxes it with intValue, so a null from this provider throws
     * NullPointerException before the presenter is built.
     */
    private final Provider<Integer> carIdProvider;
    private final Provider<ArrayList<ProviderModel>> servicesProvider;
    private final Provider<GetParking> getParkingInteractorProvider;
    private final Provider<CarsPresenterActions> carsNavigatorProvider;
    private final Provider<RuntimeDataProvider> runtimeDataProvider;

    public ProvidersSubcomponentFactory(Provider<Integer> carIdProvider, Provider<ArrayList<ProviderModel>> servicesProvider, Provider<GetParking> getParkingInteractorProvider, Provider<CarsPresenterActions> carsNavigatorProvider, Provider<RuntimeDataProvider> runtimeDataProvider) {
        this.carIdProvider = carIdProvider;
        this.servicesProvider = servicesProvider;
        this.getParkingInteractorProvider = getParkingInteractorProvider;
        this.carsNavigatorProvider = carsNavigatorProvider;
        this.runtimeDataProvider = runtimeDataProvider;
    }

    public static ProvidersSubcomponentFactory create(Provider<Integer> carIdProvider, Provider<ArrayList<ProviderModel>> servicesProvider, Provider<GetParking> getParkingInteractorProvider, Provider<CarsPresenterActions> carsNavigatorProvider, Provider<RuntimeDataProvider> runtimeDataProvider) {
        return new ProvidersSubcomponentFactory(carIdProvider, servicesProvider, getParkingInteractorProvider, carsNavigatorProvider, runtimeDataProvider);
    }

    /**
     * Takes the primitive id and the four constructor values; the RuntimeDataProvider is not part
     * of construction.
     */
    public static ParkingPresenter provide(int carId, ArrayList<ProviderModel> services, GetParking getParkingInteractor, CarsPresenterActions carsNavigator) {
        return new ParkingPresenter(carId, services, getParkingInteractor, carsNavigator);
    }

    @Override // javax.inject.Provider
    public ParkingPresenter get() {
        // Resolves id, services, GetParking and actions in this order, each once per call.
        ParkingPresenter instance = provide(this.carIdProvider.get().intValue(), this.servicesProvider.get(), this.getParkingInteractorProvider.get(), this.carsNavigatorProvider.get());
        // Runs after construction, so the presenter's constructor sees no runtime provider.
        RuntimeMembersInjector.injectRuntimeProvider(instance, this.runtimeDataProvider.get());
        return instance;
    }
}
