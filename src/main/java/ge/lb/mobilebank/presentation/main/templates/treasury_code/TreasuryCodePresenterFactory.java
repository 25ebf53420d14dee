package ge.lb.mobilebank.presentation.main.templates.treasury_code;

import core.app.base.data.runtime.provider.RuntimeProvider;
import core.app.base.domain.feature.treasury.TreasuryInteractor;
import core.app.base.domain.feature.treasury.TreasuryRepository;
import core.app.base.domain.feature.treasury.TreasuryValidator;
import core.app.base.presentation.presenter.PresenterMembersInjector;

import dagger.internal.Factory;

/**
 * Builds TreasuryCodePresenter, then sets the base presenter's RuntimeProvider as a separate step.
 */
public final class TreasuryCodePresenterFactory implements Factory<TreasuryCodePresenter> {

    private final javax.inject.Provider<TreasuryInteractor> interactor;

    private final javax.inject.Provider<TreasuryRepository> repository;

    private final javax.inject.Provider<TreasuryValidator> validator;

    /**
     * Named view, but it is a RuntimeProvider used only for member injection after construction.
     */
    private final javax.inject.Provider<RuntimeProvider> view;

    public TreasuryCodePresenterFactory(
            javax.inject.Provider<TreasuryInteractor> interactor,
            javax.inject.Provider<TreasuryRepository> repository,
            javax.inject.Provider<TreasuryValidator> validator,
            javax.inject.Provider<RuntimeProvider> view) {
        this.interactor = interactor;
        this.repository = repository;
        this.validator = validator;
        this.view = view;
    }

    public static TreasuryCodePresenterFactory create(
            javax.inject.Provider<TreasuryInteractor> interactor,
            javax.inject.Provider<TreasuryRepository> repository,
            javax.inject.Provider<TreasuryValidator> validator,
            javax.inject.Provider<RuntimeProvider> view) {
        return new TreasuryCodePresenterFactory(interactor, repository, validator, view);
    }

    /**
     * Takes only the three constructor dependencies; the RuntimeProvider is left unset until get()
     * sets it.
     */
    public static TreasuryCodePresenter provideTreasuryCodePresenter(
            TreasuryInteractor interactor, TreasuryRepository repository, TreasuryValidator validator) {
        return new TreasuryCodePresenter(interactor, repository, validator);
    }

    @Override
    public TreasuryCodePresenter get() {
        // Each get() resolves fresh instances from the providers unless their bindings are scoped.
        TreasuryCodePresenter instance =
                provideTreasuryCodePresenter(interactor.get(), repository.get(), validator.get());
        // inject the base presenter's members
        PresenterMembersInjector.injectRuntimeProvider(instance, view.get());
        // Returned only after member injection; the constructor runs before the RuntimeProvider is
        // set and must not rely on it.
        return instance;
    }
}
