/*
 * Supplies the AccountModel that UtilityTemplatesModule.getAccount reads from a Bundle, fetching
 * the Bundle from its provider each time get runs.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

public final class UtilityTemplatesAccountFactory implements Factory<AccountModel> {

    private final UtilityTemplatesModule module;

    private final javax.inject.Provider<Bundle> bundleProvider;

    public UtilityTemplatesAccountFactory(UtilityTemplatesModule module,
                                          javax.inject.Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static UtilityTemplatesAccountFactory create(UtilityTemplatesModule module,
                                                        javax.inject.Provider<Bundle> bundleProvider) {
        return new UtilityTemplatesAccountFactory(module, bundleProvider);
    }

    public static AccountModel provideAccount(UtilityTemplatesModule module, Bundle bundle) {
        // Unlike UtilityTemplatesBundleFactory, no null check is made on the result, so a null
        // account reaches the caller as it is.
        return module.getAccount(bundle);
    }

    @Override
    public AccountModel get() {
        // Nothing is cached here, and a fresh lookup happens on every call.
        return provideAccount(module, bundleProvider.get());
    }
}
