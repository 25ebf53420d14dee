/*
 * Creates an AddEditCarPresenter from a CarModel, a GetSessionInteractor and the AddCar and
 * UpdateCarUseCase use cases, then sets its RuntimeDataProvider. create stores five providers.
 * Each get call resolves all of them anew, builds the presenter through the static provide and
 * injects the runtime provider last. Every call therefore yields a separate presenter with freshly
 * obtained dependencies.
 */
package ge.lb.mobilebank.presentation.main.cars.add_edit;

import app.billing.payments.AddCar;
import app.billing.payments.UpdateCarUseCase;
import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;
import f.a.a.e.a.session.GetSessionInteractor;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.billing.CarModel;

import javax.inject.Provider;

public final class AddEditCarActivityFactory implements Factory<AddEditCarPresenter> {
    /**
     * Yields the CarModel handed to the presenter as is; this factory adds no null check, so
     * whatever the binding returns reaches the constructor.
     */
    private final Provider<CarModel> carProvider;
    private final Provider<GetSessionInteractor> sessionInteractorProvider;
    private final Provider<AddCar> addCarInteractorProvider;
    private final Provider<UpdateCarUseCase> updateCarInteractorProvider;
    private final Provider<RuntimeDataProvider> runtimeDataProvider;

    public AddEditCarActivityFactory(Provider<CarModel> carProvider, Provider<GetSessionInteractor> sessionInteractorProvider, Provider<AddCar> addCarInteractorProvider, Provider<UpdateCarUseCase> updateCarInteractorProvider, Provider<RuntimeDataProvider> runtimeDataProvider) {
        this.carProvider = carProvider;
        this.sessionInteractorProvider = sessionInteractorProvider;
        this.addCarInteractorProvider = addCarInteractorProvider;
        this.updateCarInteractorProvider = updateCarInteractorProvider;
        this.runtimeDataProvider = runtimeDataProvider;
    }

    public static AddEditCarActivityFactory create(Provider<CarModel> carProvider, Provider<GetSessionInteractor> sessionInteractorProvider, Provider<AddCar> addCarInteractorProvider, Provider<UpdateCarUseCase> updateCarInteractorProvider, Provider<RuntimeDataProvider> runtimeDataProvider) {
        return new AddEditCarActivityFactory(carProvider, sessionInteractorProvider, addCarInteractorProvider, updateCarInteractorProvider, runtimeDataProvider);
    }

    /**
     * Passes the four values to the constructor in this order; the RuntimeDataProvider is not
     * among them and is attached by get afterwards.
     */
    public static AddEditCarPresenter provide(CarModel car, GetSessionInteractor getSessionInteractor, AddCar addCarInteractor, UpdateCarUseCase updateCarInteractor) {
        return new AddEditCarPresenter(car, getSessionInteractor, addCarInteractor, updateCarInteractor);
    }

    @Override // javax.inject.Provider
    public AddEditCarPresenter get() {
        // Each provider's get runs once per call, in argument order: car, session interactor,
        // AddCar, UpdateCarUseCase.
        AddEditCarPresenter instance = provide(this.carProvider.get(), this.sessionInteractorProvider.get(), this.addCarInteractorProvider.get(), this.updateCarInteractorProvider.get());
        // Set after construction, so the presenter's constructor runs without the runtime
        // provider.
        RuntimeMembersInjector.injectRuntimeProvider(instance, this.runtimeDataProvider.get());
        return instance;
    }
}
