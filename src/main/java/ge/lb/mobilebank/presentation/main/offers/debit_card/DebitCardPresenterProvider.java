/*
 * Builds a DebitCardPresenter from a CheckRenewalAllowed interactor, the renewal flag and the
 * selected AccountModel, then injects a RuntimeDataProvider into it before handing it out. Nothing
 * is cached, so each get call creates a new presenter and resolves all four providers afresh.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card;

import app.feature.base.RuntimeMembersInjector;

import app.runtime.RuntimeDataProvider;

import f.a.a.e.a.debitcard.CheckRenewalAllowed;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

import javax.inject.Provider;

public final class DebitCardPresenterProvider implements Factory<DebitCardPresenter> {
    /**
     * Supplies the CheckRenewalAllowed interactor used as the presenter's first constructor
     * argument, not the presenter itself.
     */
    private final Provider<CheckRenewalAllowed> presenterProvider;
    private final Provider<Boolean> booleanProvider;
    private final Provider<AccountModel> accountProvider;
    /**
     * Used only after construction, to set the presenter's runtime provider through
     * RuntimeMembersInjector.
     */
    private final Provider<RuntimeDataProvider> dependencyProvider;

    public DebitCardPresenterProvider(Provider<CheckRenewalAllowed> presenterProvider,
                                      Provider<Boolean> booleanProvider,
                                      Provider<AccountModel> accountProvider,
                                      Provider<RuntimeDataProvider> dependencyProvider) {
        this.presenterProvider = presenterProvider;
        this.booleanProvider = booleanProvider;
        this.accountProvider = accountProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static DebitCardPresenterProvider create(Provider<CheckRenewalAllowed> checkRenewalAllowedProvider, Provider<Boolean> booleanProvider, Provider<AccountModel> accountProvider, Provider<RuntimeDataProvider> dependencyProvider) {
        return new DebitCardPresenterProvider(checkRenewalAllowedProvider, booleanProvider, accountProvider, dependencyProvider);
    }

    public static DebitCardPresenter provideDebitCardPresenter(CheckRenewalAllowed renewalAllowedInteractor, boolean isRenewal, AccountModel account) {
        return new DebitCardPresenter(renewalAllowedInteractor, isRenewal, account);
    }

    @Override
    public DebitCardPresenter get() {
        // The presenter must exist before RuntimeMembersInjector can set its runtime provider;
        // calling provideDebitCardPresenter alone yields a presenter without it.
        DebitCardPresenter debitCardPresenter = provideDebitCardPresenter(this.presenterProvider.get(), this.booleanProvider.get(), this.accountProvider.get());
        RuntimeMembersInjector.injectRuntimeProvider(debitCardPresenter, this.dependencyProvider.get());
        return debitCardPresenter;
    }
}
