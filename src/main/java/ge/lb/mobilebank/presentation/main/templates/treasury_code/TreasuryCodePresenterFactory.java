/*
 * Builds a TreasuryCodePresenter from three interactors, TaxBeneficiaryInteractor,
 * TreasuryRegionsInteractor and TaxTypeInteractor, and then sets its RuntimeDataProvider through
 * RuntimeMembersInjector. The providers are stored at construction and resolved only in get, which
 * returns a new presenter on every call.
 */
package ge.lb.mobilebank.presentation.main.templates.treasury_code;

import app.runtime.RuntimeDataProvider;
import app.templates.interactor.TaxBeneficiaryInteractor;
import app.templates.interactor.TreasuryRegionsInteractor;
import app.templates.interactor.TaxTypeInteractor;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

public final class TreasuryCodePresenterFactory implements Factory<TreasuryCodePresenter> {

    private final javax.inject.Provider<TaxBeneficiaryInteractor> interactor;

    private final javax.inject.Provider<TreasuryRegionsInteractor> repository;

    private final javax.inject.Provider<TaxTypeInteractor> validator;

    /**
     * view supplies the RuntimeDataProvider, which is used only for member injection after the
     * constructor runs and is not a constructor argument.
     */
    private final javax.inject.Provider<RuntimeDataProvider> view;

    public TreasuryCodePresenterFactory(
            javax.inject.Provider<TaxBeneficiaryInteractor> interactor,
            javax.inject.Provider<TreasuryRegionsInteractor> repository,
            javax.inject.Provider<TaxTypeInteractor> validator,
            javax.inject.Provider<RuntimeDataProvider> view) {
        this.interactor = interactor;
        this.repository = repository;
        this.validator = validator;
        this.view = view;
    }

    public static TreasuryCodePresenterFactory create(
            javax.inject.Provider<TaxBeneficiaryInteractor> interactor,
            javax.inject.Provider<TreasuryRegionsInteractor> repository,
            javax.inject.Provider<TaxTypeInteractor> validator,
            javax.inject.Provider<RuntimeDataProvider> view) {
        return new TreasuryCodePresenterFactory(interactor, repository, validator, view);
    }

    /**
     * Calling this directly yields a presenter without its RuntimeDataProvider, because only get
     * adds it.
     */
    public static TreasuryCodePresenter provideTreasuryCodePresenter(
            TaxBeneficiaryInteractor interactor, TreasuryRegionsInteractor repository, TaxTypeInteractor validator) {
        return new TreasuryCodePresenter(interactor, repository, validator);
    }

    @Override
    public TreasuryCodePresenter get() {
        // The arguments are resolved left to right, interactor, then repository, then validator,
        // before view.get() is called.
        TreasuryCodePresenter instance =
                provideTreasuryCodePresenter(interactor.get(), repository.get(), validator.get());
        // inject the base presenter's members
        RuntimeMembersInjector.injectRuntimeProvider(instance, view.get());
        // By this point the constructor has already finished without a RuntimeDataProvider, so it
        // must not rely on one.
        return instance;
    }
}
