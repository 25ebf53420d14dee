/*
 * Supplies the AccountModel for the mobile templates screen as a Dagger factory. Each get() takes
 * a Bundle from bundleProvider, hands it to TemplatesIntentHelper.getAccount and passes the result
 * straight on without a null check.
 */
package ge.lb.mobilebank.presentation.main.templates.mobile_templates;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

import javax.inject.Provider;

public final class MobileTemplatesAccountFactory implements Factory<AccountModel> {
    private final TemplatesIntentHelper module;
    private final Provider<Bundle> bundleProvider;

    public MobileTemplatesAccountFactory(TemplatesIntentHelper templatesIntentHelper, Provider<Bundle> bundleProvider) {
        this.module = templatesIntentHelper;
        this.bundleProvider = bundleProvider;
    }

    public static MobileTemplatesAccountFactory create(TemplatesIntentHelper templatesIntentHelper, Provider<Bundle> bundleProvider) {
        return new MobileTemplatesAccountFactory(templatesIntentHelper, bundleProvider);
    }

    /**
     * Static entry point that needs no factory instance. get() routes through it, so both paths
     * read the account the same way.
     */
    public static AccountModel provideAccount(TemplatesIntentHelper templatesIntentHelper, Bundle bundle) {
        return templatesIntentHelper.getAccount(bundle);
    }

    @Override
    public AccountModel get() {
        return provideAccount(this.module, this.bundleProvider.get());
    }
}
