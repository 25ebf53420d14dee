/*
 * Builds a RemittanceScreenState in two steps. get() first constructs it from the account,
 * template, send model and two Boolean flags taken from their providers. It then passes the new
 * instance and a RuntimeDataProvider to RuntimeMembersInjector.injectRuntimeProvider before
 * returning it. Each get() calls every provider again and returns a new state object. The static
 * provideRemittance performs only the construction step, so code that calls it directly gets a
 * state without the runtime provider set.
 */
package ge.lb.mobilebank.presentation.main.remittance;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel;
import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel;

import javax.inject.Provider;

public final class RemittancePresenterFactory implements Factory<RemittanceScreenState> {
    private final Provider<AccountModel> accountProvider;

    private final Provider<RemittanceTemplateModel> templateProvider;

    private final Provider<SendRemittanceModel> sendModelProvider;

    private final Provider<Boolean> firstFlagProvider;

    private final Provider<Boolean> secondFlagProvider;

    private final Provider<RuntimeDataProvider> injectorProvider;

    public RemittancePresenterFactory(Provider<AccountModel> accountProvider,
            Provider<RemittanceTemplateModel> templateProvider,
            Provider<SendRemittanceModel> sendModelProvider, Provider<Boolean> firstFlagProvider,
            Provider<Boolean> secondFlagProvider, Provider<RuntimeDataProvider> injectorProvider) {
        this.accountProvider = accountProvider;
        this.templateProvider = templateProvider;
        this.sendModelProvider = sendModelProvider;
        this.firstFlagProvider = firstFlagProvider;
        this.secondFlagProvider = secondFlagProvider;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public RemittanceScreenState get() {
        // firstFlagProvider feeds isFirstFragment and secondFlagProvider feeds
        // hasToApproveSignature. Both are Boolean, so exchanging the two providers still compiles
        // but swaps their meanings.
        RemittanceScreenState instance = provideRemittance(accountProvider.get(), templateProvider.get(), sendModelProvider.get(), firstFlagProvider.get(), secondFlagProvider.get());
        // Injection happens after construction, so the RemittanceScreenState constructor cannot
        // rely on the runtime provider being present.
        RuntimeMembersInjector.injectRuntimeProvider(instance, injectorProvider.get());
        return instance;
    }

    public static RemittancePresenterFactory create(Provider<AccountModel> accountProvider,
            Provider<RemittanceTemplateModel> templateProvider,
            Provider<SendRemittanceModel> sendModelProvider, Provider<Boolean> firstFlagProvider,
            Provider<Boolean> secondFlagProvider, Provider<RuntimeDataProvider> injectorProvider) {
        return new RemittancePresenterFactory(accountProvider, templateProvider, sendModelProvider, firstFlagProvider, secondFlagProvider, injectorProvider);
    }

    public static RemittanceScreenState provideRemittance(AccountModel accountModel,
            RemittanceTemplateModel remittanceTemplateModel, SendRemittanceModel sendRemittanceModel,
            Boolean isFirstFragment, Boolean hasToApproveSignature) {
        return new RemittanceScreenState(accountModel,remittanceTemplateModel,sendRemittanceModel,isFirstFragment,hasToApproveSignature);
    }
}
