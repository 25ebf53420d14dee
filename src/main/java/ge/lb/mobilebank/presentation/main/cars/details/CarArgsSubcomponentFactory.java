/*
 * Builds a CarDetailsPresenter from a CarModel, a DeleteCarUseCase and a CarsPresenterActions,
 * then sets its RuntimeDataProvider. create stores four providers. Each get call resolves them,
 * constructs the presenter through the static provide, and only then injects the runtime provider,
 * so every call gives a new presenter.
 */
package ge.lb.mobilebank.presentation.main.cars.details;

import app.billing.payments.DeleteCarUseCase;
import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.billing.CarModel;
import ge.lb.mobilebank.presentation.main.cars.CarsPresenterActions;

import javax.inject.Provider;

public final class CarArgsSubcomponentFactory implements Factory<CarDetailsPresenter> {
    private final Provider<CarModel> carProvider;
    private final Provider<DeleteCarUseCase> deleteCarInteractorProvider;
    /**
     * Supplies the CarsPresenterActions the presenter receives as its third constructor argument.
     */
    private final Provider<CarsPresenterActions> carsNavigatorProvider;
    private final Provider<RuntimeDataProvider> runtimeDataProvider;

    public CarArgsSubcomponentFactory(Provider<CarModel> carProvider, Provider<DeleteCarUseCase> deleteCarInteractorProvider, Provider<CarsPresenterActions> carsNavigatorProvider, Provider<RuntimeDataProvider> runtimeDataProvider) {
        this.carProvider = carProvider;
        this.deleteCarInteractorProvider = deleteCarInteractorProvider;
        this.carsNavigatorProvider = carsNavigatorProvider;
        this.runtimeDataProvider = runtimeDataProvider;
    }

    public static CarArgsSubcomponentFactory create(Provider<CarModel> carProvider, Provider<DeleteCarUseCase> deleteCarInteractorProvider, Provider<CarsPresenterActions> carsNavigatorProvider, Provider<RuntimeDataProvider> runtimeDataProvider) {
        return new CarArgsSubcomponentFactory(carProvider, deleteCarInteractorProvider, carsNavigatorProvider, runtimeDataProvider);
    }

    /**
     * Takes the three constructor values only; the RuntimeDataProvider is never passed here, so a
     * presenter built by this method alone lacks it.
     */
    public static CarDetailsPresenter provide(CarModel car, DeleteCarUseCase deleteCarInteractor, CarsPresenterActions carsNavigator) {
        return new CarDetailsPresenter(car, deleteCarInteractor, carsNavigator);
    }

    @Override // javax.inject.Provider
    public CarDetailsPresenter get() {
        // Resolves car, delete use case and actions once each, in that order; if any get throws,
        // no presenter is created.
        CarDetailsPresenter instance = provide(this.carProvider.get(), this.deleteCarInteractorProvider.get(), this.carsNavigatorProvider.get());
        // Happens after the constructor returns, so the constructor cannot use the runtime
        // provider.
        RuntimeMembersInjector.injectRuntimeProvider(instance, this.runtimeDataProvider.get());
        return instance;
    }
}
